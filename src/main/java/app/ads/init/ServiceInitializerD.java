/*
 * Holds one shared zero-argument function; each invoke creates a new MutableStateFlow with null as
 * its value, suited to lazy setup.
 */
package app.ads.init;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Lambda;

public final class ServiceInitializerD extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ServiceInitializerD INSTANCE = new ServiceInitializerD();

    public ServiceInitializerD() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StateFlowKt.MutableStateFlow(null);
    }
}
