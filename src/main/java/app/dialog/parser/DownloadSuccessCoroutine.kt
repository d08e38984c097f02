/*
 * Runs after a download task finishes. It counts the task's non-null media items whose download
 * progress is exactly 0. If there are none, it posts a ParserState with code 2004, the dialog's
 * source URL, open time and the task, then clears loading. Otherwise it moves to the main thread
 * and hands off to DownloadSuccessUiCoroutine.
 */
package app.dialog.parser

import androidx.fragment.app.FragmentActivity
import app.download3.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadSuccessCoroutine(
    val params: DownloadTask,
    val dialog: ParsingAndDownloadDialog,
    val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val igMediaItemList = params.igMediaItemList
        var iNum = 0
        // Count the items whose download progress is 0
        for (item in igMediaItemList.filterNotNull()) {
            val num = item.downloadProgress
            // A null progress is not counted, so iNum stays 0 when every item's progress is null
            // or nonzero.
            if (num != null && num == 0) {
                iNum++
            }
        }
        if (iNum == 0) {
            dialog.mainViewModel.postState(
                ParserState(
                    2004,
                    dialog.sourceUrl,
                    dialog.openedAt,
                    params
                )
            )
            dialog.mainViewModel.setLoading(false)
            return
        }
        val downloadSuccessUiCoroutine = DownloadSuccessUiCoroutine(activity, dialog)
        withContext(Dispatchers.Main, downloadSuccessUiCoroutine)
    }
}
