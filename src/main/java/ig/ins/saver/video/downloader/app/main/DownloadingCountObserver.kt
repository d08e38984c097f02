/*
 * Turns a nullable count into a badge on the tab at index 2, shown with the number only when the
 * count is positive.
 */
package ig.ins.saver.video.downloader.app.main

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import ins.freevideodownload.pro.R
import util.ViewVisibility

// Shows the number of running downloads as a badge on the third tab.
internal class DownloadingCountObserver(private val activity: HomeActivity) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // Null counts as 0, so it hides the badge; for example, 3 shows "3", while 0 or -1 hides
        // it.
        val downloading = count ?: 0
        // A missing tab or view leaves badge null, and every step below then does nothing.
        val badge: TextView? = activity.binding.appBarMain.tabLayout.getTabAt(2)?.customView?.findViewById<AppCompatTextView>(R.id.downloading_count_view)
        if (downloading > 0) {
            badge?.let { ViewVisibility.show(it) }
            badge?.text = downloading.toString()
        } else {
            badge?.let { ViewVisibility.hide(it) }
        }
    }
}
