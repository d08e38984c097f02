/*
 * Handler for dismissing the privacy policy dialog. It logs the click and sends the close event to
 * both analytics sinks, then hands the activity and the disagree-tips string resource to a helper.
 * It neither closes the dialog nor continues the launch, and no consent flag is written.
 */
package app.launcher;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;
import logging.Logger;

public final class PrivacyDismissAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LauncherActivity activity;

    public PrivacyDismissAction(LauncherActivity launcherActivity) {
        super(0);
        this.activity = launcherActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        Logger.tag("LauncherActivity").log(3, "PrivacyPolicyDialog: click dismiss");
        AnalyticsHub.EventLogger.logFirebaseEvent(null, "action_privacy_close");
        ThinkingTracker.ThinkingEventSender.track("action_privacy_close");
        com.bumptech.glide.manager.g_2.o(this.activity, ins.freevideodownload.pro.R.string.privacy_policy_disagree_tips);
        return kotlin.Unit.INSTANCE;
    }
}
