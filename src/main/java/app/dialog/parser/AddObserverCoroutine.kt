/*
 * Feeds the main view model's state flow, gated by the dialog's lifecycle, into a StateCollector
 * bound to this dialog.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0

internal suspend fun ParsingAndDownloadDialog.addObserver() {
    hu0.e(mainViewModel.stateFlow.flowWithLifecycle(lifecycle)).collect(StateCollector(this))
}
