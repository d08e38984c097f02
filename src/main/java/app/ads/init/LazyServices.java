package app.ads.init;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Field letters do not match initializer letters: serviceC is built from ServiceInitializerA,
 * serviceB from ServiceInitializerC, and serviceA from ServiceInitializerB.
 */
public final class LazyServices {

    public static final Lazy serviceD;
    public static final Lazy serviceC;
    public static final Lazy serviceB;
    public static final Lazy serviceA;
    public static final Lazy serviceE;

    static {
        ServiceInitializerD initializerD = ServiceInitializerD.INSTANCE;
        serviceD = LazyKt.lazy(initializerD);

        ServiceInitializerA initializerA = ServiceInitializerA.INSTANCE;
        serviceC = LazyKt.lazy(initializerA);

        ServiceInitializerC initializerC = ServiceInitializerC.INSTANCE;
        serviceB = LazyKt.lazy(initializerC);

        ServiceInitializerB initializerB = ServiceInitializerB.INSTANCE;
        serviceA = LazyKt.lazy(initializerB);

        ServiceInitializerE initializerE = ServiceInitializerE.INSTANCE;
        serviceE = LazyKt.lazy(initializerE);
    }

    /**
     * Casts the held value to s_2, so a value of another type fails here with ClassCastException.
     */
    public static MutableStateFlow getServiceD() {
        return (MutableStateFlow) serviceD.getValue();
    }

    public static MutableStateFlow getServiceB() {
        return (MutableStateFlow) serviceB.getValue();
    }
}
