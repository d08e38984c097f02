package app.download.observers

import app.adcache.AdManager
import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import ig.ins.saver.video.downloader.app.main.download.DownloadFragment
import views.clearAdViews

suspend fun DownloadFragment.observeNativeAd() {
    hu0.e(AdManager.vipState.flowWithLifecycle(lifecycle)).collect { vip ->
        if (vip) {
            binding.adContainer.clearAdViews()
        }
    }
}
