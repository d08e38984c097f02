/*
 * Inflates an error layout into this frame and connects its close control, so a click cancels the
 * pending runnable and then passes this view to I10Il10i.I1OIollO. The runnable is built lazily
 * and reached only through the runnable getter.
 */
package ig.ins.saver.video.downloader.app.main.rizz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.internal.ads.I10Il10i

import ins.freevideodownload.pro.R

class AutoHideErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // Hides this view when run.
    private val hideRunnable = lazy {
        Runnable {
            I10Il10i.I1OIollO(this)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_auto_hide_error, this, true)
        I10Il10i.IoioO(findViewById<View>(R.id.close_view), ::onCloseClick)
        findViewById<AppCompatTextView>(R.id.content_view)
    }

    /**
     * The getter forces the lazy value, so every read returns the same Runnable instance, which
     * removeCallbacks needs in order to match what was posted.
     */
    private val runnable: Runnable get() = hideRunnable.value

    private fun onCloseClick(it: View) {
        handler.removeCallbacks(runnable)
        I10Il10i.I1OIollO(this)
    }
}
