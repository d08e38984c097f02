/*
 * Keeps the home badge in step with the stored media count. The DAO's count flow is collected only
 * while the fragment is at least started, and is passed through hu0.e. HomeBadgeUpdater receives
 * each count.
 */
package app.home

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.ads.hu0
import ig.ins.saver.video.downloader.app.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeBadgeCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        hu0.e(
            App.instance
                .mediaDao.observeCount()
                .flowWithLifecycle(fragment.lifecycle)
        ).collect(HomeBadgeUpdater(fragment))
    }

    class HomeBadgeUpdater(private val homeFragment: HomeFragment) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            // launch, not withContext, so emit returns at once and applyBadgeCount runs later on
            // the main thread in the fragment's lifecycleScope.
            homeFragment.lifecycleScope.launch(Dispatchers.Main) {
                applyBadgeCount(value, homeFragment)
            }
        }
    }
}
