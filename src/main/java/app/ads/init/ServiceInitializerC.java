/*
 * Holds one shared zero-argument function whose invoke returns a new MutableStateFlow that starts
 * at null, for use by a lazy holder.
 */
package app.ads.init;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Lambda;

public final class ServiceInitializerC extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ServiceInitializerC INSTANCE = new ServiceInitializerC();

    public ServiceInitializerC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StateFlowKt.MutableStateFlow(null);
    }
}
