/*
 * Collects the parser view model's cancel-parsing flag while the dialog is started and passes each
 * value to ParsingCancelCollector.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0

class ParsingCancelObserver(private val dialog: ParsingAndDownloadDialog) {
    suspend operator fun invoke() {
        hu0.e(dialog.parserViewModel.cancelParsingFlow.flowWithLifecycle(dialog.lifecycle)).collect(ParsingCancelCollector(dialog))
    }
}
