package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

/**
 * Click callback that calls launchPurchase on the held activity. The clicked view is otherwise
 * unused.
 */
public final class ActivityFinishClickHandler extends ci.m_2 implements bi.l_2 {
    public final MembershipGuideActivity activity;

    public ActivityFinishClickHandler(MembershipGuideActivity membershipGuideActivity) {
        super(1);
        this.activity = membershipGuideActivity;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        MembershipGuideActivity.launchPurchase(this.activity);
        return ph.q_2.a;
    }
}
