/*
 * Turns download-task updates into updates of the main view model's last task, but only for the
 * task whose media source URL matches the URL being parsed. The request code comes from the task's
 * resolved status.
 */
package app.dialog.parser

import ig.ins.saver.video.downloader.app.download.DownloadManager
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.download3.DownloadTask

class DownloadProgressCollector(private val dialog: ParsingAndDownloadDialog) : FlowCollector<DownloadTask?> {
    override suspend fun emit(value: DownloadTask?) = dialog.run {
        // Only react to the task that belongs to the URL being parsed
        val isSelectItem = if (value == null) false else parsingState?.sourceUrl == value.igMedia.sourceUrl
        if (isSelectItem) {
            // value is non-null here because isSelectItem is false for a null task.
            val status = DownloadManager.TaskStatusResolver.resolveTaskStatus(value!!)
            // The resolved status is shifted down by one, and each status maps to a request code.
            // For example, status 1 or 2 reports progress as 2002, status 3 reports completion as
            // 2003, and status 4 or 5 is a failure. Any other status is ignored.
            when (status - 1) {
                0, 1 -> {
                    Logger.tag("DownloadStatus").log(3, "Downloading progress: ${value?.progress}")
                    mainViewModel.updateLastTask(2002, DownloadRequest(2002, sourceUrl, openedAt, value))
                }
                2 -> {
                    Logger.tag("DownloadStatus").log(3, "Download complete")
                    mainViewModel.updateLastTask(2003, DownloadRequest(2003, sourceUrl, openedAt, value))
                }
                3, 4 -> {
                    Logger.tag("DownloadStatus").log(3, "Download Fail: $status, endCause: ${value?.igMedia?.downloadStatus}")
                    // A failure is reported as 2004 only when the media's downloadStatus is 1. Any
                    // other end cause is only logged.
                    if (value?.igMedia?.downloadStatus == 1) {
                        mainViewModel.updateLastTask(2004, DownloadRequest(2004, sourceUrl, openedAt, value))
                    }
                }
                else -> Unit
            }
        }
    }
}
