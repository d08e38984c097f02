/*
 * Holds one shared zero-argument function whose invoke builds and returns a new MutableStateFlow
 * that starts at null, for lazy initialisation.
 */
package app.ads.init;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Lambda;

public final class ServiceInitializerA extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ServiceInitializerA INSTANCE = new ServiceInitializerA();

    public ServiceInitializerA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StateFlowKt.MutableStateFlow(null);
    }
}
