/*
 * Checks whether the ins2_advanced_excitation ad can show, within the budget read from
 * load_rewarded_duration, then sets resultFlag whether or not the ad became showable.
 */
package app.dialog.parser

import ads3.AdHelper
import app.config.RemoteConfigManager

internal class RewardedTimeoutCoroutine(private val parserViewModel: ParserDialogViewModel) {
    suspend fun invokeSuspend(): Unit {
        val timeoutMs = RemoteConfigManager.getLong("load_rewarded_duration")
        var countdownMs = timeoutMs
        if (false || countdownMs <= 0) {
            parserViewModel.resultFlag.value = true
            return
        }
        val tickMs = 500L
        tk.i0_2.a(tickMs)
        var remainMs = countdownMs
        // With a budget of 1200, remainMs goes 700, 200, -300, so the loop breaks on its third
        // check after three calls to tk.i0_2.a(500) in all.
        while (true) {
            remainMs -= tickMs
            val adSlot = AdHelper.findAd("ins2_advanced_excitation")
            if ((adSlot?.canShow() ?: false) || remainMs <= 0) break
            tk.i0_2.a(tickMs)
        }
        parserViewModel.resultFlag.value = true
    }
}
