/*
 * Collects the loading flow while the lifecycle is active; each true value is reset to false and
 * hides flLoading, so each true is handled only once.
 */
package app.home

import com.google.android.gms.internal.ads.hu0
import androidx.lifecycle.flowWithLifecycle
import app.util.ViewUtils

/**
 * loading 观察 — 收到 true 时重置 loading 并隐藏 loading 视图
 */
internal suspend fun HomeFragment.loadingObserverCoroutine() {
        hu0.e(viewModel.loading.flowWithLifecycle(lifecycle)).collect { isLoading ->
            if (isLoading == true) {
                viewModel.loading.value = false
                binding?.flLoading?.let { ViewUtils.gone(it) }
            }
}
}
