package app.download.observers

import ads3.AdHelper
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import ig.ins.saver.video.downloader.app.main.download.DownloadFragment

suspend fun DownloadFragment.observeBannerAd() {
    hu0.e(viewModel.isLoading.flowWithLifecycle(lifecycle)).collect { it ->
        if (!it) {
            binding.adContainer.visibility = View.GONE
        } else {
            AdHelper.showBanner("download_banner_ad", binding.adContainer)
        }
    }
}
