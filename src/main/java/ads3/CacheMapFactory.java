/*
 * Shared zero-argument factory that serves as CacheHolder's lazy initializer; each invoke returns
 * a new, empty ConcurrentHashMap.
 */
package ads3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheMapFactory extends Lambda implements Function0 {

    public final static CacheMapFactory INSTANCE = new CacheMapFactory();

    public CacheMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
