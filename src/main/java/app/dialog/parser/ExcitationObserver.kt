/*
 * Collects the parser view model's excitation flag while the dialog is started and passes each
 * value to ExcitationCollector.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0

class ExcitationObserver(private val dialog: ParsingAndDownloadDialog) {
    suspend operator fun invoke() {
        hu0.e(dialog.parserViewModel.excitationFlow.flowWithLifecycle(dialog.lifecycle)).collect(ExcitationCollector(dialog))
    }
}
