/*
 * On a true trigger, shows the ad found under a fixed key if it can be shown, and otherwise shows
 * the parsed result straight away.
 */
package app.dialog.parser

import adloader.AdLoaderFive
import ads3.AdHelper
import kotlinx.coroutines.flow.FlowCollector

class ExcitationCollector (private val dialog: ParsingAndDownloadDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
                // The flag is reset before anything else, which consumes the trigger so that
                // re-collecting the flow does not handle it a second time.
                dialog.parserViewModel.excitationFlow.value = false
            val adLoader = AdHelper.findAd("ins2_advanced_excitation")
            if (adLoader is AdLoaderFive && adLoader.canShow()) {
                adLoader.show(dialog.requireActivity(), ParsingStateCallback(dialog))
            } else {
                dialog.showParsedResult()
            }
        }
    }
}
