/*
 * Zero-argument action that keeps a launcher activity fixed at construction and forwards each
 * invocation to that activity's privacy-policy opener.
 */
package app.launcher;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

public final class LauncherFirstStepAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LauncherActivity activity;

    public LauncherFirstStepAction(LauncherActivity launcherActivity) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.activity = launcherActivity;
    }

    /**
     * Zero-argument callback that runs openPrivacyPolicy() and returns Unit.
     */
    @Override
    public final kotlin.Unit invoke() {
        this.activity.openPrivacyPolicy();
        return kotlin.Unit.INSTANCE;
    }
}
