package ig.ins.saver.video.downloader.app.main

import admodel.AdModel
import ads.AdsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Clears the pending ad state and shows the ad on the main thread.
internal class AdCollector(private val activity: HomeActivity) : FlowCollector<AdModel?> {
    override suspend fun emit(value: AdModel?) {
        if (value != null) {
            // The state is reset before the main-thread switch; null values never reach this
            // point.
            AdsHolder.adState.value = null
            withContext(Dispatchers.Main) { activity.showAd(value) }
        }
    }
}
