// Stand-in for the ThinkingData SDK: one instance per app id; tracked events and logins go to the log (tag "ThinkingAnalytics"), nothing is sent to the server.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private final String appId;
    private final String serverUrl;
    private volatile String accountId;

    protected ThinkingAnalyticsSDK(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /** The instance for the app id, made on the first call. */
    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (context == null || appId == null || appId.trim().isEmpty()) {
            Log.w(TAG, "Invalid context or app id; no instance.");
            return null;
        }
        synchronized (INSTANCES) {
            ThinkingAnalyticsSDK instance = INSTANCES.get(appId);
            if (instance == null) {
                instance = new ThinkingAnalyticsSDK(appId, serverUrl);
                INSTANCES.put(appId, instance);
            }
            return instance;
        }
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track: appId=" + appId + ", event=" + eventName + ", properties="
                + (properties == null ? "{}" : properties.toString()) + ", accountId=" + accountId);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void login(String loginId) {
        accountId = loginId;
        Log.i(TAG, "login: appId=" + appId + ", accountId=" + loginId);
    }
}
