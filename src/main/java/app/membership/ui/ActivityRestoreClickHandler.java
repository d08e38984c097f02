package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

/**
 * Click callback that opens the privacy policy on the held activity. The clicked view is otherwise
 * unused.
 */
public final class ActivityRestoreClickHandler extends ci.m_2 implements bi.l_2 {
    public final MembershipGuideActivity activity;

    public ActivityRestoreClickHandler(MembershipGuideActivity membershipGuideActivity) {
        super(1);
        this.activity = membershipGuideActivity;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        this.activity.openPrivacyPolicy();
        return ph.q_2.a;
    }
}
