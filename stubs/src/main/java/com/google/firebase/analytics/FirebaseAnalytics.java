// Stand-in for Firebase Analytics: events go to the log (tag "FA"), nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Unlike the SDK, this checks no event name, so reserved or overlong names pass.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: name=" + name + ", params=" + (params == null ? "{}" : bundleText(params)));
    }

    private static String bundleText(Bundle params) {
        StringBuilder text = new StringBuilder("{");
        for (String key : params.keySet()) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(key).append('=').append(params.get(key));
        }
        return text.append('}').toString();
    }
}
