/*
 * Routes analytics events to two backends. Bundle events go to AnalyticsHub's Firebase logger and
 * JSON events to the ThinkingData tracker, each by a static call that passes the arguments on
 * unchanged.
 */
package ads3;

import android.os.Bundle;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONObject;

import kotlin.Lazy;

import ads2.EventCallback;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

public final class AnalyticsTracker implements EventCallback {
    @Override
    public void onBundleEvent(Bundle bundle, java.lang.String eventName) {
        Lazy lazyLogger = AnalyticsHub.lazyLogger;
        AnalyticsHub.EventLogger.logFirebaseEvent(bundle, eventName);
    }

    @Override
    public void onJsonEvent(java.lang.String eventName, JSONObject properties) {
        ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
        ThinkingTracker.ThinkingEventSender.track(eventName, properties);
    }
}
