/*
 * Passes AdManager's vipState to the home screen. The flow is collected only while the fragment is
 * at least started and goes through hu0.e, and each value is handed to updateFlag.
 */
package app.home

import androidx.lifecycle.flowWithLifecycle
import app.adcache.AdManager
import com.google.android.gms.internal.ads.hu0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class HomeFlagCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.apply {
            hu0.e(AdManager.vipState.flowWithLifecycle(lifecycle)).collect(HomeFlagUpdater(fragment))
        }
    }

    class HomeFlagUpdater(
        private val homeFragment: HomeFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // withContext suspends collection until updateFlag has finished on the main thread.
            withContext(Dispatchers.Main) {
                updateFlag(homeFragment, value)
            }
        }
    }
}
