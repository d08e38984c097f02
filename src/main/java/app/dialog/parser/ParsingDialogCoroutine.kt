/*
 * Checks a detect count from the parser view model. When the count is positive, it switches the
 * dialog's views and tries to show the ins2_advanced_excitation ad, falling back to
 * RewardedTimeoutCoroutine when the ad cannot be shown at once.
 */
package app.dialog.parser

import adcore.ShowableAd
import adloader.AdLoaderFive
import ads3.AdHelper
import android.view.View

internal class ParsingDialogCoroutine(private val owner: ParsingDownloadDialog) {
    suspend fun invokeSuspend() {
        val count = a9.g_2.e(
            tk.m0_2.b,
            UserDetectCountCoroutine(owner.parserViewModelx)
        )

        // A count of zero or less ends here and leaves the views untouched.
        if ((count as Number).toInt() <= 0) return

        owner.binding?.q?.visibility = View.INVISIBLE
        owner.binding?.p?.visibility = View.VISIBLE
        owner.binding?.f?.e()

        val adSlot = AdHelper.findAd("ins2_advanced_excitation")
        if (adSlot is AdLoaderFive) {
            val adSlot = adSlot as ShowableAd
            if (adSlot.canShow()) {
                adSlot.show(
                    owner.requireActivity(),
                    ParsingStateCallback(owner)
                )
                return
            } else {
                AdHelper.showAd(owner.requireActivity(), "ins2_advanced_excitation")
            }
        }

        // Reached when the slot is not an AdLoaderFive or could not show yet.
        a9.g_2.c(
            y8.a_2.b(owner.parserViewModelx),
            null,
            RewardedTimeoutCoroutine(owner.parserViewModelx),
            3
        )
    }
}
