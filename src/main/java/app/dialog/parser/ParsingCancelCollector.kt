/*
 * Handles a cancel request by resetting the flag. Only while the parsing state has type 1003, it
 * also stops the timer job, clears the dialog cache and queues a 1005 request.
 */
package app.dialog.parser

import kotlinx.coroutines.flow.FlowCollector

class ParsingCancelCollector(private val dialog: ParsingAndDownloadDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            dialog.parserViewModel.cancelParsingFlow.value = false
            if (dialog.parsingState?.type == 1003) {
                dialog.timerJob?.cancel()
                dialog.timerJob = null
                dialog.mainViewModel.clearParsingDialogCache()
                dialog.mainViewModel.addTask(DownloadRequest(1005, dialog.sourceUrl, dialog.openedAt))
            }
        }
    }
}
