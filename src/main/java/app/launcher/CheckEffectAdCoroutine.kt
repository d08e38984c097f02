/*
 * Waits for the cold start interstitial to become showable, then reports whether it is an
 * OpenInterstitialAd that can show. Each 500 ms poll spends time from the shared
 * LauncherActivity.launcherDelayMs. The class is also a suspend function of a CoroutineScope, so
 * it can be passed as such a block.
 */
package app.launcher

import ads3.AdHelper
import app.ads.interstitial.OpenInterstitialAd
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

class CheckEffectAdCoroutine(
    private val activity: LauncherActivity
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope) = run()

    // Polls every 500 ms until the cold start interstitial can be shown or the loading time runs out.
    suspend fun run(): Boolean {
        Logger.tag("LauncherActivity").log(3, "checkEffectAd: loadingAdTime: ${LauncherActivity.launcherDelayMs}")
        if (LauncherActivity.launcherDelayMs <= 0) {
            return AdHelper.findAd("cold_start_interstitial_ad")
                .let { it is OpenInterstitialAd && it.canShow() }
        } else {
            delay(500L)
            while (true) {
                // Example: starting at 1200 ms, checks run at 700 and 200, and the check at -300
                // stops the wait even with no ad.
                LauncherActivity.launcherDelayMs -= 500L
                val ad = AdHelper.findAd("cold_start_interstitial_ad")
                if ((ad != null && ad.canShow()) || LauncherActivity.launcherDelayMs <= 0) {
                    // The exit test accepts any showable ad, but the result is true only for an
                    // OpenInterstitialAd.
                    return AdHelper.findAd("cold_start_interstitial_ad")
                        .let { it is OpenInterstitialAd && it.canShow() }
                } else {
                    delay(500L)
                }
            }
        }
    }
}
