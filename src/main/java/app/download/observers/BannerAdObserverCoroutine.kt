/*
 * Shows the download banner while the view model reports loading and hides the container
 * otherwise. Collection pauses below STARTED and starts again when the fragment returns.
 */
package app.download.observers

import ads3.AdHelper
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import ig.ins.saver.video.downloader.app.main.download.DownloadFragment

suspend fun DownloadFragment.observeBannerAd() {
    viewModel.isLoading.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { it ->
        if (!it) {
            binding.adContainer.visibility = View.GONE
        } else {
            AdHelper.showBanner("download_banner_ad", binding.adContainer)
        }
    }
}
