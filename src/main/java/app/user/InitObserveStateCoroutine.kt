/*
 * Forwards each change of the view model's rewardedReady flag to vipGuideCoroutine on the main
 * thread. Collection runs only while the dialog's lifecycle is at least started.
 */
package app.user

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InitObserveStateCoroutine(dialog: DownloadAndVipGuideDialog): Unit = with(dialog) {
    viewModel.rewardedReady.value.flowWithLifecycle(lifecycle).distinctUntilChanged()
        .collect {
            // 切换到 Main 线程执行
            withContext(Dispatchers.Main) {
                vipGuideCoroutine(it)
            }
        }
}
