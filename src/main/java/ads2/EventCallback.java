/*
 * Receives events either as a Bundle tagged with a platform or as named JSON.
 */
package ads2;

import android.os.Bundle;

import org.json.JSONObject;

public interface EventCallback {
    void onBundleEvent(Bundle bundle, String adPlatform);
    void onJsonEvent(String event, JSONObject json);
}
