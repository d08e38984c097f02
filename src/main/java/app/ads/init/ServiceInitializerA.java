package app.ads.init;

import app.data.AesGcmKeyManager;

import app.support.m_2;

/**
 * Same body as initializers B to E: every one returns toStateFlow(null).
 */
public final class ServiceInitializerA extends m_2 implements bi.a_2 {

    public static final ServiceInitializerA INSTANCE = new ServiceInitializerA();

    public ServiceInitializerA() {
        super(0);
    }

    @Override
    public final Object c() {
        return AesGcmKeyManager.toStateFlow(null);
    }
}
