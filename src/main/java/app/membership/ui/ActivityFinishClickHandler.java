/*
 * Click callback that takes one View argument, starts the purchase flow on the membership activity
 * passed at construction, and returns Unit so it fits a Kotlin function type.
 */
package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class ActivityFinishClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MembershipGuideActivity activity;

    public ActivityFinishClickHandler(MembershipGuideActivity membershipGuideActivity) {
        super(1);
        this.activity = membershipGuideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        MembershipGuideActivity.launchPurchase(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
