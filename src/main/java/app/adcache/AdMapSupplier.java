/*
 * A Kotlin zero-argument function whose shared INSTANCE feeds AdManager's adCacheHolder lazy. Each
 * invoke returns a new, empty ConcurrentHashMap.
 */
package app.adcache;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

public final class AdMapSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final AdMapSupplier INSTANCE = new AdMapSupplier();

    public AdMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
