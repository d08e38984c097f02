/*
 * Click handler in VipGuideDialog that starts MembershipGuideActivity from the dialog's host
 * activity, passing "batch" and false.
 */
package app.user;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class MembershipClickHandler extends Lambda implements Function1 {
    public final VipGuideDialog dialog;

    public MembershipClickHandler(VipGuideDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        // requireActivity throws IllegalStateException if the dialog is not attached to an
        // activity, so a click after detach throws instead of being ignored.
        FragmentActivity activity = this.dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        MembershipGuideActivity.Companion.start(activity, "batch", false);
        return Unit.INSTANCE;
    }
}
