/*
 * Static map helpers: a capacity calculator built on a 0.75 load factor and two builders that
 * return immutable one-entry maps.
 */
package app.collections;

import app.support.EventDispatcher;

import com.google.android.gms.internal.ads.ht0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.lang.Pair2;

public class MapsKt extends ht0 {
    /**
     * Negative sizes pass through unchanged; below 3 the result is size+1 (2 gives 3); otherwise
     * it is size/0.75+1 truncated, so 3 gives 5 and 10 gives 14; from 2^30 upward it is
     * Integer.MAX_VALUE.
     */
    public static final int newCapacity(final int size) {
        int value;
        if (size < 0) {
            return size;
        }

        if (size < 3) {
            value = size + 1;
        } else if (size < 1073741824) {
            value = (int) ((size / 0.75f) + 1.0f);
        } else {
            value = Integer.MAX_VALUE;
        }

        return value;
    }

    public static final <K, V> Map<K, V> pairToMap(Pair2<? extends K, ? extends V> pair) {
        EventDispatcher.checkParam("pair", pair);
        final Map<K, V> singletonMap = Collections.singletonMap(pair.first, pair.second);
        EventDispatcher.checkExpression("singletonMap(...)", singletonMap);
        return singletonMap;
    }

    // Copies the first entry of the map into an immutable singleton map
    public static final Map toSingletonMap(LinkedHashMap map) {
        EventDispatcher.checkParam("<this>", map);
        // Only the first entry in insertion order is kept; an empty map makes next() throw
        // NoSuchElementException.
        final Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        final Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        EventDispatcher.checkExpression("with(...)", singleton);
        return singleton;
    }
}
