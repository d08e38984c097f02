/*
 * Applies each request from the pop flow on the main thread by running an UpdateUiState step for
 * the dialog.
 */
package app.dialog.parser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class VipParsingStateCollector(private val dialog: VipParsingDialog) : FlowCollector<DownloadRequest> {
    override suspend fun emit(value: DownloadRequest) {
        withContext(Dispatchers.Main) {
            app.dialog.parser.UpdateUiState(dialog, value, null).invokeSuspend(Unit)
        }
    }
}
