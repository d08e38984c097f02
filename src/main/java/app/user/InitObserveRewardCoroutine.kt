package app.user

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadAndVipGuideDialog.initObserveRewardCoroutine() {
    // Collects only while the dialog's lifecycle is at least STARTED. It restarts when the
    // lifecycle returns to STARTED.
    hu0.e(viewModel.billingClientLifecycle.purchaseObserver.flowWithLifecycle(lifecycle))
        .collect {
            // 切换到 Main 线程执行
            withContext(Dispatchers.Main) {
                // Each emitted value is handled on Main.
                downloadVipGuideCoroutine(it)
            }
        }
}
