package app.home

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class HomeTitleCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.apply {
            hu0.e(homeViewModel.currentLinkState.flowWithLifecycle(lifecycle)).collect(HomeTitleUpdater(fragment))
        }
    }

    class HomeTitleUpdater(private val homeFragment: HomeFragment) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // updateTitle always runs on the main thread, and emit suspends until it finishes, so
            // titles apply in order.
            withContext(Dispatchers.Main) {
                updateTitle(homeFragment, value)
            }
        }
    }
}
