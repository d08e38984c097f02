/*
 * When the ad-visible flag turns true, the flag is reset to false and the ad container is cleared.
 * The reset lets the next true value trigger the clear again.
 */
package app.download.observers

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import ig.ins.saver.video.downloader.app.main.download.DownloadFragment
import views.clearAdViews

suspend fun DownloadFragment.observeInterstitialAd() {
    hu0.e(mediaViewModel.adVisible.flowWithLifecycle(lifecycle)).collect {
        if (it) {
            mediaViewModel.adVisible.value = false
            binding.adContainer.clearAdViews()
        }
    }
}
