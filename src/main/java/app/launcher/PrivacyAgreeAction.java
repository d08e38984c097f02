/*
 * Handler for the agree choice in the privacy policy dialog. It logs the click, stores consent as
 * true under user_agree_policy, and sends the agree event to both analytics sinks. It then closes
 * the dialog and resumes the launch.
 */
package app.launcher;

import app.core.PrefsStore;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;
import logging.Logger;

public final class PrivacyAgreeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PrivacyPolicyDialog dialog;
    public final LauncherActivity activity;

    public PrivacyAgreeAction(PrivacyPolicyDialog privacyPolicyDialog, LauncherActivity launcherActivity) {
        super(0);
        this.dialog = privacyPolicyDialog;
        this.activity = launcherActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        Logger.tag("LauncherActivity").log(3, "PrivacyPolicyDialog: click agree");
        PrefsStore.getInstance().putBoolean("user_agree_policy", true);
        AnalyticsHub.EventLogger.logFirebaseEvent(null, "action_privacy_agree");
        ThinkingTracker.ThinkingEventSender.track("action_privacy_agree");
        this.dialog.close();
        // The dialog is closed before the launch continues; what the false argument selects is
        // decided inside continueLaunch.
        this.activity.continueLaunch(false);
        return kotlin.Unit.INSTANCE;
    }
}
