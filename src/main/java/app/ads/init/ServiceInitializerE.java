package app.ads.init;

import app.data.AesGcmKeyManager;

import app.support.m_2;

/**
 * Same body as initializers A to D: every one returns toStateFlow(null).
 */
public final class ServiceInitializerE extends m_2 implements bi.a_2 {

    public static final ServiceInitializerE INSTANCE = new ServiceInitializerE();

    public ServiceInitializerE() {
        super(0);
    }

    @Override
    public final Object c() {
        return AesGcmKeyManager.toStateFlow(null);
    }
}
