package app.launcher;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

public final class LauncherFirstStepAction extends ci.m_2 implements bi.a_2 {
    public final LauncherActivity activity;

    public LauncherFirstStepAction(LauncherActivity launcherActivity) {
        super(0);
        this.activity = launcherActivity;
    }

    /**
     * Zero-argument callback that runs runFirstStep() and returns ph.q_2.a.
     */
    @Override
    public final Object c() {
        this.activity.runFirstStep();
        return ph.q_2.a;
    }
}
