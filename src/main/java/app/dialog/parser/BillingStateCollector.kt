/*
 * On a true billing state, forwards the dialog's parsed post data, if any, to the main view model
 * and closes the page.
 */
package app.dialog.parser

import kotlinx.coroutines.flow.FlowCollector

class BillingStateCollector(private val dialog: ParsingAndDownloadDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            dialog.run {
                // If parsingState is set but its meta is null, apply still returns the non-null
                // state, so the elvis branch is skipped and the page stays open.
                parsingState?.apply {
                    meta?.also {
                        mainViewModel.dealPostData(sourceUrl, it, timestamp)
                        closePage("", 20)
                    }
                } ?: closePage("", 20)
            }
        }
    }
}
