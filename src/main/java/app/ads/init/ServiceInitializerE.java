/*
 * Holds one shared zero-argument function whose invoke returns a new MutableStateFlow starting at
 * null, ready for a lazy holder to wrap.
 */
package app.ads.init;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Lambda;

public final class ServiceInitializerE extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ServiceInitializerE INSTANCE = new ServiceInitializerE();

    public ServiceInitializerE() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StateFlowKt.MutableStateFlow(null);
    }
}
