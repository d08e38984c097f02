package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rating.ReviewDialog
import app.download2.DownloadTimesHelper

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
 * first success stores 0.
 */
internal fun hasCompletedDownload() = DownloadTimesHelper.getFinishedTimes() >= 0
