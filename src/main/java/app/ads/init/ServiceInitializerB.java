/*
 * Holds one shared zero-argument function; each invoke returns a new MutableStateFlow starting at
 * null, so lazy holders get an empty flow.
 */
package app.ads.init;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Lambda;

public final class ServiceInitializerB extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ServiceInitializerB INSTANCE = new ServiceInitializerB();

    public ServiceInitializerB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StateFlowKt.MutableStateFlow(null);
    }
}
