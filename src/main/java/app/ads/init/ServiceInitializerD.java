package app.ads.init;

import app.data.AesGcmKeyManager;

import app.support.m_2;

/**
 * Same body as initializers A, B, C and E: every one returns toStateFlow(null).
 */
public final class ServiceInitializerD extends m_2 implements bi.a_2 {

    public static final ServiceInitializerD INSTANCE = new ServiceInitializerD();

    public ServiceInitializerD() {
        super(0);
    }

    @Override
    public final Object c() {
        return AesGcmKeyManager.toStateFlow(null);
    }
}
