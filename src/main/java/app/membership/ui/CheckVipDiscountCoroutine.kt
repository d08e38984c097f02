/*
 * Runs a discount check off the main thread unless the page came from app_open, then on the main
 * thread shows the cold-start interstitial ad or closes the activity; the check finishes before
 * the ad decision because each withContext suspends until its block returns.
 */
package app.membership.ui

import app.ads.interstitial.OpenInterstitialAd
import ads3.AdHelper
import com.google.android.gms.ads.AdError
import com.google.protobuf.e_2
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CheckVipDiscountCoroutine {
    suspend fun run(activity: MembershipGuideActivity) {
        val showAd = activity.intent.getBooleanExtra("key_show_ad", false)
        val pageFrom = activity.pageFrom
        // A null pageFrom also differs from the literal, so it triggers the check too.
        if ("app_open" != pageFrom) {
            // 非 app_open 来源时先检查折扣
            withContext(Dispatchers.IO) {
                activity.viewModel.checkDiscount()
            }
        }
        withContext(Dispatchers.Main) {
            ShowColdStartAdCoroutine.run(showAd, activity)
        }
    }
}

object ShowColdStartAdCoroutine {
    suspend fun run(showAd: Boolean, activity: MembershipGuideActivity) {
        val ad = AdHelper.findAd("cold_start_interstitial_ad")
        // If any condition fails the activity finishes at once; otherwise it finishes only through
        // the callback.
        if (showAd && ad is OpenInterstitialAd && ad.canShow()) {
            ad.show(activity, ColdStartAdCallback(ad, activity))
        } else {
            activity.finish()
        }
    }

    class ColdStartAdCallback(
        private val ad: OpenInterstitialAd,
        private val activity: MembershipGuideActivity
    ) : e_2() {
        override fun b() {
            ad.listener = null
            activity.finish()
        }

        override fun c(adError: AdError) {
            super.c(adError)
            ad.listener = null
            activity.finish()
        }
    }
}
