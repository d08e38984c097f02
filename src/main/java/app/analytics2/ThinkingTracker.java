/*
 * Sends named events with JSON properties to the ThinkingData SDK once init has created its shared
 * instance. Every overload, whether it takes no properties, a JSONObject or a Map, ends in
 * ThinkingEventSender.track, the one place that logs the event, checks the trackingDisabled flag
 * and the SDK, and sends.
 */
package app.analytics2;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.google.android.gms.internal.ads.z1_2;

import java.util.Map;

import logging.Logger;

import org.json.JSONObject;

public final class ThinkingTracker {
    // Placeholders for the ThinkingData project's app id and receiver, which the code does not hold
    public static final String APP_ID = "TA_APP_ID";
    public static final String SERVER_URL = "https://tracker.example";
    public static final String sdkKey;
    public static ThinkingAnalyticsSDK thinkingSdk;
    // The same SDK, under the name other callers read
    public static ThinkingAnalyticsSDK sdk;
    /**
     * When true, events are still logged but not sent.
     */
    public static boolean trackingDisabled;
    public static final ThinkingEventSender Companion = new ThinkingEventSender();

    /** Called once from App.onCreate: the SDK that every event then reaches. */
    public static void init(Context context) {
        thinkingSdk = sdk = ThinkingAnalyticsSDK.sharedInstance(context, APP_ID, SERVER_URL);
    }

    public static void track(String str) {
        ThinkingEventSender.trackWithoutProperties(str);
    }

    public static void trackEvent(String str) {
        ThinkingEventSender.trackWithoutProperties(str);
    }

    public static void track(String str, JSONObject jsonObject) {
        ThinkingEventSender.track(str, jsonObject);
    }

    public static void track(String str, Map<String, ?> properties) {
        ThinkingEventSender.track(str, properties);
    }

    public static final class ThinkingEventSender {

        public static void track(String str, JSONObject jsonObject) {
            try {
                Logger.debug("ta ev name = " + str + ", value = " + jsonObject);
                // Events tracked before init, or while tracking is disabled, are dropped rather
                // than queued; any exception inside this method is printed and swallowed.
                if (!ThinkingTracker.trackingDisabled) {
                    ThinkingAnalyticsSDK sdk = ThinkingTracker.thinkingSdk;
                    if (sdk != null) {
                        sdk.track(str, jsonObject);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void trackWithoutProperties(String str) {
            track(str, new JSONObject());
        }

        public static void track(String str, Map<String, ?> properties) {
            // The map is wrapped into a JSONObject before the send, so its values go through
            // JSONObject's own conversion.
            track(str, new JSONObject(properties));
        }

        /** An event without properties, under the one-argument name its callers use. */
        public static void track(String str) {
            trackWithoutProperties(str);
        }
    }

    static {
        // Runs once when the class loads; sdkKey is the fixed prefix ins2@ followed by whatever
        // z1_2.f() returns.
        new ThinkingEventSender();
        sdkKey = "ins2@" + z1_2.f();
    }
}
