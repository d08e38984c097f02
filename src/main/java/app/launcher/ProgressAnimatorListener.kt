/*
 * Sends each frame of the animator to the launcher activity's progress display. The animator must
 * produce Int values, or the cast throws.
 */
package app.launcher

import android.animation.ValueAnimator
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity

class ProgressAnimatorListener(
    private val activity: LauncherActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        activity.updateProgress(value)
    }
}
