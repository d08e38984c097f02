/*
 * Inflates a layout holding a times text view, exposes that view, and offers a helper that reads
 * the displayed count back as an integer.
 */
package ig.ins.saver.video.downloader.app.main.rizz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import ins.freevideodownload.pro.R

class RizzLimitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val timesView = LayoutInflater.from(context)
        .inflate(R.layout.view_rizz_limit_times, this, true)
        .findViewById<AppCompatTextView>(R.id.times_view)!!

    fun getShowCount(): Int {
        // Any failure to parse, such as blank text or "3x", gives 0 instead of throwing.
        return try {
            timesView.text.toString().toInt()
        } catch (exp: Throwable) {
            0
        }
    }
}
