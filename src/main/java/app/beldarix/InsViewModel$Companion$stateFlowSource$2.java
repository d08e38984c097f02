package app.beldarix;

import app.support.m_2;

/**
 * Factory for the initial value of stateFlowSource.
 */
public final class InsViewModel$Companion$stateFlowSource$2 extends m_2 implements bi.a_2 {
    public static final InsViewModel$Companion$stateFlowSource$2 INSTANCE = new InsViewModel$Companion$stateFlowSource$2();

    public InsViewModel$Companion$stateFlowSource$2() {
        super(0);
    }

    @Override // bi.a_2
    public final Object c() {
        // The initial value is false.
        return ch.a_2.a(Boolean.FALSE);
    }
}
