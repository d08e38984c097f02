/*
 * Click handler that forwards each click to VipGuideDialog.retry. The view argument is only
 * null-checked: a null view throws before retry runs.
 */
package app.user;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryClickHandler extends Lambda implements Function1 {
    public final VipGuideDialog dialog;

    public RetryClickHandler(VipGuideDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.retry();
        return Unit.INSTANCE;
    }
}
