/*
 * Collects the parser view model's background-button flag while the dialog is started and passes
 * each value to ParsingStateCollector.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0

class ParsingStateObserver(private val dialog: ParsingAndDownloadDialog) {
    suspend operator fun invoke() {
        hu0.e(dialog.parserViewModel.backgroundButtonFlow.flowWithLifecycle(dialog.lifecycle)).collect(ParsingStateCollector(dialog))
    }
}
