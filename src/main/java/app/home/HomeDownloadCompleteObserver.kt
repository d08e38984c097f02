package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rating.ReviewDialog
import app.download2.DownloadHelper
import kotlinx.coroutines.flow.StateFlow

class HomeDownloadCompleteObserver(private val fragment: HomeFragment) {

    suspend fun observe() {
        // The check runs on IO; the dialog is then shown back in the caller's context.
        val hasDownloaded = withContext(Dispatchers.IO) {
            hasCompletedDownload()
        }

        if (hasDownloaded) {
            ReviewDialog.show(fragment.childFragmentManager)
        }
    }
}

/**
 * Whether a download has finished before: DownloadTimesHelper's success counter reads -1 until the
 * first success makes it 0. Its flow, which DownloadCompleteHandler sets before it flags the
 * download, is read: the stored count is written later, off the main thread.
 */
internal fun hasCompletedDownload() =
    ((DownloadHelper.downloadTimesHelper.value.newFinishedTimes.value as StateFlow<*>).value as Int) >= 0
