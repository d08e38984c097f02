/*
 * Passes the view model's billingSkuDetails to the home screen. The flow is collected only while
 * the fragment is at least started and goes through hu0.e, and each value reaches
 * updateSecondFlag.
 */
package app.home

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class HomeSecondFlagCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.apply {
            hu0.e(homeViewModel.billingSkuDetails.flowWithLifecycle(lifecycle)).collect(HomeSecondFlagUpdater(fragment))
        }
    }

    class HomeSecondFlagUpdater(private val homeFragment: HomeFragment) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Collection waits here until updateSecondFlag has run on the main thread.
            withContext(Dispatchers.Main) {
                updateSecondFlag(homeFragment, value)
            }
        }
    }
}
