package app.beldarix;

import androidx.lifecycle.MutableLiveData;

import app.support.m_2;

/**
 * Factory for the userStateSource LiveData.
 */
public final class InsViewModel$Companion$userStateSource$2 extends m_2 implements bi.a_2 {
    public static final InsViewModel$Companion$userStateSource$2 INSTANCE = new InsViewModel$Companion$userStateSource$2();

    public InsViewModel$Companion$userStateSource$2() {
        super(0);
    }

    @Override // bi.a_2
    public final Object c() {
        // Each call returns a new LiveData that starts at false.
        return new MutableLiveData<>(Boolean.FALSE);
    }
}
