/*
 * Zero-argument function object; invoking it only reads AdHelper.INSTANCE, which initializes that
 * class if it isn't already, and returns Unit.
 */
package ads3;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AdInitAction extends Lambda implements Function0 {

    public AdInitAction(Context context) {
        super(0);
    }

    @Override
    public Object invoke() {
        AdHelper.INSTANCE.getClass();
        return Unit.INSTANCE;
    }
}
