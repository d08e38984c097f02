/*
 * Collects the main view model's pop flow into VipParsingStateCollector for as long as the calling
 * coroutine runs.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle

class VipParsingStateObserver(private val dialog: VipParsingDialog) {
    suspend operator fun invoke() {
        dialog.mainViewModel.popFlow.collect(VipParsingStateCollector(dialog))
    }
}
