/*
 * Watches DownloadHelper's download list. Once a task with the current task's media id appears in
 * it, the current task is cleared and the progress card is hidden.
 */
package app.home

import com.google.android.gms.internal.ads.hu0
import androidx.lifecycle.flowWithLifecycle
import app.download3.DownloadTask
import app.download2.DownloadHelper
import app.util.ViewUtils

/**
 * 下载列表观察 — 当前任务已进入下载列表时清空当前任务并隐藏进度卡片
 */
internal suspend fun HomeFragment.resultObserverCoroutine() {
        hu0.e(DownloadHelper.currentDownloadState.flowWithLifecycle(lifecycle)).collect { list ->
            val tasks = list as? List<DownloadTask>

            // A value that is not a List makes the cast null, and that emission is ignored.
            if (tasks==null){

            }else{
                // Nothing happens when there is no current task or its media has no id.
                viewModel.currentTask().value?.igMedia?.id?.let { cacheId ->
                    if (tasks.any { it.igMedia.id == cacheId }){
                        viewModel.currentTask().value = null
                        binding?.cardLoading?.let { ViewUtils.gone(it) }
                    }
                }
            }
}
}
