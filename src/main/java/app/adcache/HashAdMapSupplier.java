package app.adcache;

import app.support.m_2;

import bi.a_2;

import java.util.HashMap;

public final class HashAdMapSupplier extends m_2 implements a_2 {

    public static final HashAdMapSupplier INSTANCE = new HashAdMapSupplier();

    public HashAdMapSupplier() {
        super(0);
    }

    @Override
    public final Object c() {
        // Returns a new unsynchronized HashMap that backs AdManager.hashAdCacheHolder.
        return new HashMap<>();
    }
}
