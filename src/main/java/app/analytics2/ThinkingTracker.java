package app.analytics2;

import b0.e_2;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.google.android.gms.internal.ads.z1_2;

import org.json.JSONObject;

public final class ThinkingTracker {
    public static final String sdkKey;
    public static ThinkingAnalyticsSDK thinkingSdk;
    public static boolean trackingDisabled;

    public static final class ThinkingEventSender {

        /**
         * Every event is logged first. It reaches the SDK only when tracking is enabled and
         * thinkingSdk is set. SDK errors are printed, never thrown.
         */
        public static void track(String str, JSONObject jsonObject) {
            try {
                df.d_2.a("ta ev name = " + str + ", value = " + jsonObject);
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

        /**
         * Sends an empty property object rather than null.
         */
        public static void trackWithoutProperties(String str) {
            track(str, new JSONObject());
        }
    }

    static {
        new ThinkingEventSender();
        sdkKey = e_2.c("ins2@", z1_2.f());
    }
}
