/*
 * Forwards each changed value of purchaseObserver to the dialog's downloadVipGuideCoroutine on the
 * main thread. flowWithLifecycle pauses collection while the dialog is below started.
 */
package app.user

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InitObserveRewardCoroutine(dialog: DownloadAndVipGuideDialog): Unit = with(dialog) {
    viewModel.billingClientLifecycle.purchaseObserver.flowWithLifecycle(lifecycle).distinctUntilChanged()
        .collect {
            // 切换到 Main 线程执行
            withContext(Dispatchers.Main) {
                downloadVipGuideCoroutine(it)
            }
        }
}
