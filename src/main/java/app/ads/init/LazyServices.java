package app.ads.init;

import ph.m_2;

import wk.s_2;

/**
 * Field letters do not match initializer letters: serviceC is built from ServiceInitializerA,
 * serviceB from ServiceInitializerC, and serviceA from ServiceInitializerB.
 */
public final class LazyServices {

    public static final m_2 serviceD;
    public static final m_2 serviceC;
    public static final m_2 serviceB;
    public static final m_2 serviceA;
    public static final m_2 serviceE;

    static {
        ServiceInitializerD initializerD = ServiceInitializerD.INSTANCE;
        serviceD = new m_2<>(initializerD);

        ServiceInitializerA initializerA = ServiceInitializerA.INSTANCE;
        serviceC = new m_2<>(initializerA);

        ServiceInitializerC initializerC = ServiceInitializerC.INSTANCE;
        serviceB = new m_2<>(initializerC);

        ServiceInitializerB initializerB = ServiceInitializerB.INSTANCE;
        serviceA = new m_2<>(initializerB);

        ServiceInitializerE initializerE = ServiceInitializerE.INSTANCE;
        serviceE = new m_2<>(initializerE);
    }

    /**
     * Casts the held value to s_2, so a value of another type fails here with ClassCastException.
     */
    public static s_2 getServiceD() {
        return (s_2) serviceD.getValue();
    }

    public static s_2 getServiceB() {
        return (s_2) serviceB.getValue();
    }
}
