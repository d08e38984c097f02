package app.launcher;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

public final class LauncherSecondStepAction extends ci.m_2 implements bi.a_2 {
    public final LauncherActivity activity;

    public LauncherSecondStepAction(LauncherActivity launcherActivity) {
        super(0);
        this.activity = launcherActivity;
    }

    /**
     * Zero-argument callback that runs runSecondStep() and returns ph.q_2.a.
     */
    @Override
    public final Object c() {
        this.activity.runSecondStep();
        return ph.q_2.a;
    }
}
