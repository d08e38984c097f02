package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

/**
 * Click callback that opens the terms of service on the held activity, whatever view was clicked.
 */
public final class ActivityDetailClickHandler extends ci.m_2 implements bi.l_2 {
    public final MembershipGuideActivity activity;

    public ActivityDetailClickHandler(MembershipGuideActivity membershipGuideActivity) {
        super(1);
        this.activity = membershipGuideActivity;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        this.activity.openTermsOfService();
        return ph.q_2.a;
    }
}
