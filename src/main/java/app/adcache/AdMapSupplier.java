package app.adcache;

import app.support.m_2;

import bi.a_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AdMapSupplier extends m_2 implements a_2 {

    public static final AdMapSupplier INSTANCE = new AdMapSupplier();

    public AdMapSupplier() {
        super(0);
    }

    @Override
    public final Object c() {
        // Gives the ConcurrentHashMap that AdManager.getAdCache casts its cache to.
        return new ConcurrentHashMap<>();
    }
}
