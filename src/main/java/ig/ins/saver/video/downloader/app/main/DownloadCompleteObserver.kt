/*
 * Toggles a view inside the custom view of the tab at index 2 from a nullable Boolean.
 */
package ig.ins.saver.video.downloader.app.main

import android.view.View
import ins.freevideodownload.pro.R
import util.ViewVisibility

// Shows or hides the "download complete" marker on the third tab.
internal class DownloadCompleteObserver(private val activity: HomeActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        // A null value leaves the marker as it is.
        if (show == null) return
        // A missing tab, custom view or child gives null, and then nothing changes.
        val complete: View? = activity.binding.appBarMain.tabLayout.getTabAt(2)?.customView?.findViewById(R.id.download_complete_view)
        if (show) complete?.let { ViewVisibility.show(it) } else complete?.let { ViewVisibility.hide(it) }
    }
}
