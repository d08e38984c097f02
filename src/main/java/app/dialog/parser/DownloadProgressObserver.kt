/*
 * Feeds the shared download file state, collected while the dialog is started, into
 * DownloadProgressCollector. distinctUntilChanged drops an emission equal to the one before it.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import app.download2.DownloadHelper

class DownloadProgressObserver(private val dialog: ParsingAndDownloadDialog) {
    suspend operator fun invoke() {
        DownloadHelper.filesState.flowWithLifecycle(dialog.lifecycle).distinctUntilChanged().collect(DownloadProgressCollector(dialog))
    }
}
