/*
 * Clears the download screen's ad views once the VIP state becomes true. A false or null state
 * leaves the current ads in place.
 */
package app.download.observers

import app.adcache.AdManager
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import ig.ins.saver.video.downloader.app.main.download.DownloadFragment
import views.clearAdViews

suspend fun DownloadFragment.observeNativeAd() {
    AdManager.vipState.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { vip ->
        if (vip == true) {
            binding.adContainer.clearAdViews()
        }
    }
}
