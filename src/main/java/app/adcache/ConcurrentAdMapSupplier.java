/*
 * A zero-argument Kotlin function behind AdManager's concurrentAdCacheHolder lazy. Each invoke
 * builds a fresh, empty ConcurrentHashMap, which becomes the shared provider map.
 */
package app.adcache;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentAdMapSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ConcurrentAdMapSupplier INSTANCE = new ConcurrentAdMapSupplier();

    public ConcurrentAdMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
