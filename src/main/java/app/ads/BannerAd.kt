/*
 * Loads and shows a Google Mobile Ads banner for a placement, and reports each load start,
 * success, failure, impression, open and click to the inherited statistics. load builds a fresh
 * AdView, sizes it from the AdConfig or falls back to an anchored adaptive size, and attaches the
 * shared listener. renderInLayout later moves that view into a host FrameLayout. The listener's
 * onAdLoaded sets loaded and mediationName. ClickLimiter gates load, renderInLayout and canShow
 * alike, so none of them goes ahead once the click limit is reached or the user is VIP.
 */
package app.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.r21
import com.google.android.gms.internal.ads.u9_2
import com.obleria.video.libad.ad.banner.AdConfig
import app.core.AppHolder
import app.event.PaidEventListener

class BannerAd(adUnitId: String, val adConfig: AdConfig?) : app.ads2.BannerAd(adUnitId) {

    /**
     * True after the first click since the last impression, so repeat clicks on one impression are
     * reported to statistics only once, while ClickLimiter still records every click.
     */
    private var clicked = false
    private val paidEventListener = PaidEventListener(this)
    private val adListener = object : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            r21.b("BannerAd", "onAdClicked")
            ClickLimiter.recordClick()
            if (!clicked) {
                statistics.reportClick(placement, mediationName)
            }
            clicked = true
        }

        override fun onAdFailedToLoad(e: LoadAdError) {
            super.onAdFailedToLoad(e)
            r21.b("BannerAd", "onAdFailedToLoad: message is: ${e.message}")
            if (adResponse != null) {
                e.message
            }
            statistics.reportLoadFailure(e.getResponseInfo()?.mediationAdapterClassName, e.code, e.message, placement)
            onLoadFailed()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            r21.b("BannerAd", "onAdImpression")
            // A new impression clears the flag, so the next click is reported again.
            clicked = false
            val adStatistics = statistics
            u9_2.b(
                AppHolder.application,
                "ad_show_a",
                "site" to adStatistics.typeName(),
                "type" to placement,
                "mediation" to mediationName
            )
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            r21.b("BannerAd", "onAdLoaded")
            val responseInfo = adView?.responseInfo
            // The adapter's ad source name becomes mediationName, or null when the view or its
            // response info is missing; the success, open and impression reports that follow carry
            // it.
            val mediation = if (adView == null || responseInfo == null) {
                null
            } else {
                responseInfo.loadedAdapterResponseInfo?.adSourceName
            }
            mediationName = mediation
            loaded = true
            statistics.reportLoadSuccess(placement, mediationName)
            retryCount = 0
            adResponse?.c()
        }

        override fun onAdOpened() {
            super.onAdOpened()
            r21.b("BannerAd", "onAdOpened")
            statistics.reportOpen(placement, mediationName)
        }
    }

    companion object {
        const val INIT_MARKER = 0

        /**
         * Returns null for any adType other than 1 (anchored adaptive) or 2 (inline adaptive),
         * which makes load fall back to the default size. A width of -1 means the full display
         * width in dp; for inline banners a maxHeight of -1 lets the SDK pick the height for the
         * current orientation.
         */
        fun createAdSize(adWidth: Int, maxHeight: Int, adType: Int, activity: Activity): AdSize? {
            var adWidth = adWidth
            if (adWidth == -1) {
                val display: Display? = activity.windowManager?.defaultDisplay
                val outMetrics = DisplayMetrics()
                display?.getMetrics(outMetrics)
                // Converts pixels to dp: a display 1080 px wide at density 2.75 gives 1080 / 2.75
                // = 392 dp, truncated by toInt.
                adWidth = (outMetrics.widthPixels.toFloat() / outMetrics.density).toInt()
            }

            return when (adType) {
                1 -> {
                    // 自适应横幅广告
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                }

                2 -> {
                    // 内联自适应横幅广告
                    if (maxHeight == -1) {
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth)
                    } else {
                        AdSize.getInlineAdaptiveBannerAdSize(adWidth, maxHeight)
                    }
                }

                else -> null
            }
        }
    }

    override fun load(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Returns early while a request is still in flight, so that view is not destroyed
        // mid-load.
        if (adView?.isLoading == true) {
            return
        }
        if (ClickLimiter.isClickLimitReached()) {
            return
        }
        if (ClickLimiter.isVipUser()) {
            return
        }
        statistics.reportLoadStart(placement)
        this.loaded = false
        try {
            // The previous AdView is destroyed before a new one replaces it, so each load gets its
            // own view.
            adView?.destroy()
            val newAdView = AdView(activity)
            adView = newAdView
            newAdView.adUnitId = getAdUnitId(true)
            // 配置无效或未得到尺寸时使用默认的自适应横幅尺寸
            var adSizeSet = false
            if (adConfig != null) {
                val adSize = createAdSize(adConfig.adWidth, adConfig.adMaxHeight, adConfig.adType, activity)
                val view = adView
                if (adSize != null && view != null) {
                    view.setAdSize(adSize)
                    adSizeSet = true
                }
            }
            // Fallback to a full-width anchored adaptive banner when there is no config or its
            // adType yields no size.
            if (!adSizeSet) {
                val adSize = createAdSize(-1, -1, 1, activity)
                if (adSize != null) {
                    adView?.setAdSize(adSize)
                }
            }
            adView?.adListener = adListener
            adView?.setOnPaidEventListener(paidEventListener)
            adView?.loadAd(AdRequest.Builder().build())
        } catch (th: Exception) {
            th.printStackTrace()
            adView?.destroy()
            adView = null
        }
    }

    override fun release() {
        adView?.destroy()
        adView = null
    }

    override fun renderInLayout(layout: FrameLayout): Boolean {
        // While a load is running, the layout is left untouched and false is returned.
        if (adView?.isLoading == true) {
            return false
        }
        // The layout is cleared before the limit checks, so it ends up empty when the click limit
        // is reached or the user is VIP.
        layout.removeAllViews()
        if (ClickLimiter.isClickLimitReached()) {
            if (r21.a(3)) {
                Log.d(
                    "BannerAd", "want to show break click :" + this.placement + " " + getAdUnitId(
                        false
                    )
                )
            }
            return false
        }
        // A view can have only one parent, so the banner is detached from any earlier container
        // before it is added here.
        if (adView?.parent != null && adView?.parent is ViewGroup) {
            (adView?.parent as ViewGroup).removeView(adView)
        }
        if (ClickLimiter.isVipUser()) {
            return false
        }
        layout.addView(adView)
        layout.visibility = View.VISIBLE
        return true
    }

    override fun canShow(): Boolean {
        return isAdAvailable() && !ClickLimiter.isClickLimitReached() && !ClickLimiter.isVipUser()
    }

}
