package app.ads.init;

import app.data.AesGcmKeyManager;

import app.support.m_2;

/**
 * Same body as initializers A, B, D and E: every one returns toStateFlow(null).
 */
public final class ServiceInitializerC extends m_2 implements bi.a_2 {

    public static final ServiceInitializerC INSTANCE = new ServiceInitializerC();

    public ServiceInitializerC() {
        super(0);
    }

    @Override
    public final Object c() {
        return AesGcmKeyManager.toStateFlow(null);
    }
}
