/*
 * Animator listener for the launcher activity that acts only on cancel, where it sets the
 * activity's progress to 100. Start, repeat and end are empty.
 */
package app.launcher;

import android.animation.Animator;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

public final class LauncherAnimatorListener implements Animator.AnimatorListener {
    public final LauncherActivity activity;

    public LauncherAnimatorListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled animation jumps straight to the final progress value rather than stopping
        // partway.
        this.activity.updateProgress(100);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
