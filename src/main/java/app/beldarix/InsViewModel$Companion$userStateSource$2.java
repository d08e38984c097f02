/*
 * Factory for InsViewModel's user-state flag: each invoke returns a new MutableLiveData already
 * holding false, and the view model's lazy delegate calls it once, on first access.
 */
package app.beldarix;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InsViewModel$Companion$userStateSource$2 extends Lambda implements Function0 {
    public static final InsViewModel$Companion$userStateSource$2 INSTANCE = new InsViewModel$Companion$userStateSource$2();

    public InsViewModel$Companion$userStateSource$2() {
        super(0);
    }

    @Override // bi.a_2
    public final Object invoke() {
        return new MutableLiveData<>(Boolean.FALSE);
    }
}
