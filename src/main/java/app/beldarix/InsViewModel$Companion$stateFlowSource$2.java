/*
 * Factory for InsViewModel's reload flag: each invoke builds a new MutableStateFlow that starts at
 * false, and the view model's lazy delegate calls it only once.
 */
package app.beldarix;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InsViewModel$Companion$stateFlowSource$2 extends Lambda implements Function0 {
    public static final InsViewModel$Companion$stateFlowSource$2 INSTANCE = new InsViewModel$Companion$stateFlowSource$2();

    public InsViewModel$Companion$stateFlowSource$2() {
        super(0);
    }

    @Override // bi.a_2
    public final Object invoke() {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
