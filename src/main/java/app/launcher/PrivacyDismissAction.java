package app.launcher;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;
import logging.Logger;

public final class PrivacyDismissAction extends ci.m_2 implements bi.a_2 {
    public final LauncherActivity activity;

    public PrivacyDismissAction(LauncherActivity launcherActivity) {
        super(0);
        this.activity = launcherActivity;
    }

    /**
     * Logs the close events and shows the disagree tip. It neither sets user_agree_policy nor
     * continues the launch.
     */
    @Override
    public final Object c() {
        Logger.tag("LauncherActivity").d(3, "PrivacyPolicyDialog: click dismiss");
        AnalyticsHub.EventLogger.logFirebaseEvent(null, "action_privacy_close");
        ThinkingTracker.ThinkingEventSender.track("action_privacy_close");
        com.bumptech.glide.manager.g_2.o(this.activity, ins.freevideodownload.pro.R.string.privacy_policy_disagree_tips);
        return ph.q_2.a;
    }
}
