package app.adcache;

import app.support.m_2;

import bi.a_2;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentAdMapSupplier extends m_2 implements a_2 {

    public static final ConcurrentAdMapSupplier INSTANCE = new ConcurrentAdMapSupplier();

    public ConcurrentAdMapSupplier() {
        super(0);
    }

    @Override
    public final Object c() {
        // Each call returns a new empty map that backs AdManager.concurrentAdCacheHolder.
        return new ConcurrentHashMap<>();
    }
}
