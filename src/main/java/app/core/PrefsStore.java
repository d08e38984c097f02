/*
 * Wraps one SharedPreferences file, "app.config", behind a single process-wide instance cached in
 * a static map. Reads return the given default, or false for booleans, when a key is absent.
 * Writes use apply, so they update memory at once and reach disk asynchronously.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;

/*=app.core.PrefsStore=*/
public final class PrefsStore {
    /*=app.core.PrefsStore.instances=*/
    public static final HashMap instances = new HashMap();
    /*=app.core.PrefsStore.prefs=*/
    public final SharedPreferences prefs;

    /**
     * Double-checked lookup: the map is read under the class lock, and only on a miss is it
     * re-checked and filled, so concurrent first calls share one instance.
     */
    public static PrefsStore getInstance() {
        HashMap map = instances;
        Object obj;
        synchronized (PrefsStore.class) {
            obj = map.get("app.config");
        }
        if (obj == null) {
            synchronized (PrefsStore.class) {
                obj = map.get("app.config");
                if (obj == null) {
                    obj = new PrefsStore("app.config");

                    map.put("app.config", obj);
                }
            }
        }
        return (PrefsStore) obj;
    }

    public PrefsStore(String name) {
        // Mode 0 keeps the file private to this app.
        this.prefs = AppHolder.getApplication().getSharedPreferences(name, 0);
    }

    public final boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public final int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
