package app.user;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.support.EventDispatcher;
import app.support.Lambda;
import core.Unit;
import functions.Function1;
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

/**
 * Opens the membership guide from the VIP dialog with "batch" and false. requireActivity throws if
 * the dialog is not attached, so this must only run while the dialog is attached.
 */
public final class MembershipClickHandler extends Lambda implements Function1 {
    public final VipGuideDialog dialog;

    public MembershipClickHandler(VipGuideDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        EventDispatcher.checkNotNullParameter("it", (View) obj);
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        FragmentActivity activity = this.dialog.requireActivity();
        EventDispatcher.checkNotNullExpressionValue("requireActivity()", activity);
        MembershipGuideActivity.Companion.start(activity, "batch", false);
        return Unit.INSTANCE;
    }
}
