/*
 * Static access point for a lazily created concurrent map from string keys to AdLoadParams, plus a
 * preferences lookup that falls back to a default.
 */
package ads3;

import app.core.PrefsStore;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CacheHolder {

    public static final CacheHolder instance = new CacheHolder();
    public static final Lazy cache = LazyKt.lazy(CacheMapFactory.INSTANCE);


    public static final java.lang.String getStringOrDefault(java.lang.String key, java.lang.String defaultValue) {
        // Reads with an empty default, so a missing key and a stored empty string both return
        // defaultValue.
        java.lang.String string = PrefsStore.getInstance().prefs.getString(key, "");
        boolean empty = string == null || string.length() == 0;
        if (!empty) {
            return string;
        }
        return defaultValue;
    }

    public static final ConcurrentHashMap<String, AdLoadParams> getCache() {
        // The map comes from CacheMapFactory on first access; Kotlin's default lazy is
        // synchronized, so concurrent first calls share one map.
        return (ConcurrentHashMap<String, AdLoadParams>) cache.getValue();
    }
}
