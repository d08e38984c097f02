package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class GuideClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
    }
}
