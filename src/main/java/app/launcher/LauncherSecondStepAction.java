/*
 * Zero-argument action that keeps a launcher activity fixed at construction and forwards each
 * invocation to that activity's terms-of-service opener.
 */
package app.launcher;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

public final class LauncherSecondStepAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LauncherActivity activity;

    public LauncherSecondStepAction(LauncherActivity launcherActivity) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.activity = launcherActivity;
    }

    /**
     * Zero-argument callback that runs openTermsOfService() and returns Unit.
     */
    @Override
    public final kotlin.Unit invoke() {
        this.activity.openTermsOfService();
        return kotlin.Unit.INSTANCE;
    }
}
