package countdown

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import ig.ins.saver.video.downloader.app.ad.ui.FullScreenAdActivity
import ins.freevideodownload.pro.R

/**
 * Counts the full-screen ad down on its close view, a second at a time, and closes the screen when
 * the time is up.
 */
class CloseCountDownTimer(private val activity: FullScreenAdActivity, millis: Long) :
    CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        (activity.binding.closeView as AppCompatTextView).text =
            activity.getString(R.string.full_ad_time_out, ((millisUntilFinished + 999) / 1000).toString())
    }

    override fun onFinish() {
        activity.finish()
    }
}
