/*
 * Click callback that takes the clicked View and opens the terms of service screen on the
 * membership activity it was built with, then returns Unit.
 */
package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class ActivityDetailClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MembershipGuideActivity activity;

    public ActivityDetailClickHandler(MembershipGuideActivity membershipGuideActivity) {
        super(1);
        this.activity = membershipGuideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null view fails this check and throws before any screen is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        this.activity.openTermsOfService();
        return kotlin.Unit.INSTANCE;
    }
}
