package app.user

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadAndVipGuideDialog.initObserveStateCoroutine() {
    // As a StateFlow it emits its current value first, so false arrives before any readiness. It
    // emits again on lifecycle restart.
    hu0.e(viewModel.rewardedReady.value.flowWithLifecycle(lifecycle))
        .collect {
            // 切换到 Main 线程执行
            withContext(Dispatchers.Main) {
                vipGuideCoroutine(it)
            }
        }
}
