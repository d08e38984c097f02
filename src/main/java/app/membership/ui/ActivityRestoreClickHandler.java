/*
 * Click callback that takes the clicked View and opens the privacy policy on the membership
 * activity held in activity, then returns Unit.
 */
package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class ActivityRestoreClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MembershipGuideActivity activity;

    public ActivityRestoreClickHandler(MembershipGuideActivity membershipGuideActivity) {
        super(1);
        this.activity = membershipGuideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null view fails this check, so the policy is not opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        this.activity.openPrivacyPolicy();
        return kotlin.Unit.INSTANCE;
    }
}
