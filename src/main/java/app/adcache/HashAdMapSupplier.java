/*
 * A zero-argument Kotlin function behind AdManager's hashAdCacheHolder. Each invoke returns a new,
 * empty HashMap, which, unlike the other two, is unsynchronized.
 */
package app.adcache;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class HashAdMapSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final HashAdMapSupplier INSTANCE = new HashAdMapSupplier();

    public HashAdMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap<>();
    }
}
