/*
 * Shows the dialog's background button on every emission, whether the value is true or false.
 */
package app.dialog.parser

import kotlinx.coroutines.flow.FlowCollector

class ParsingStateCollector(private val dialog: ParsingAndDownloadDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        dialog.showBackgroundButton()
    }
}
