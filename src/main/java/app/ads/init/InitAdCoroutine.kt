/*
 * Sets up the ad layer at startup and then keeps it in step with the VIP state. It sets
 * AdManager's application, VIP state and native refresh duration. On the main thread it
 * initialises AdHelper and, when the placement table is empty and the device check passes, fills
 * CacheHolder with a unit ID, ad type and optional config for each placement. It then creates or
 * reuses one ad object per placement through AdManager's factories and loads the app-open ad.
 * Last, it collects the billing client's purchase flow, so the function stays suspended for as
 * long as that flow runs.
 */
package app.ads.init

import app.adcache.AdManager
import app.ads2.AdType
import ads3.AdHelper
import ads3.AdLoadParams
import ads3.CacheHolder
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.obleria.video.libad.ad.banner.AdConfig
import app.config.RemoteConfigManager
import ig.ins.saver.video.downloader.app.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.AppHolder
import com.obleria.video.libad.ad.open.InstaAppOpenAd
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun initAd(app: App) {
    AdManager.vipEnabled = false
    AdManager.application = app
    AdManager.setVipState(app.billingClient.isVip())
    AdManager.setRefreshNativeAdDuration(RemoteConfigManager.getLong("refresh_native_duration"))
    // The ad setup and cache filling run together on Main, and the VIP collection below starts
    // only after this block has finished.
    withContext(Dispatchers.Main) {
        // 初始化广告器
        AdHelper.initAds(app)
        val isCompromised = AdHelper.isDeviceCompromised(app)

        // The table is filled only once, and existing entries are kept as they are. A compromised
        // device gets no default entries, but the loop below still runs over whatever the table
        // already holds.
        if (CacheHolder.getCache().isEmpty() && !isCompromised) {
            val windowManager =
                AppHolder.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val displayMetrics = AppHolder.getApp().resources.displayMetrics
            // The display's real size, which includes system bars, is used first; without a
            // WindowManager the width falls back to displayMetrics.
            val width = windowManager?.let {
                val realSize = Point()
                it.defaultDisplay.getRealSize(realSize)
                realSize.x
            } ?: displayMetrics.widthPixels
            val widthDp = (width / displayMetrics.density).toInt()
            // Example: 1080 px at density 2.75 gives 392 dp, so the home banner config gets 360
            // for both sizes. Only the home banner placement uses this config.
            val bannerSize = widthDp - 32
            val adConfig1 = AdConfig(bannerSize, bannerSize, 2)

            // Each unit ID is read from CacheHolder's stored strings under the placement key, and
            // the literal is used when nothing is stored.
            val homeBannerAd = CacheHolder.getStringOrDefault(
                "home_banner_ad", "YOUR_HOME_BANNER_AD_UNIT_ID"
            )
            val homeNativeAd = CacheHolder.getStringOrDefault(
                "home_native_ad", "YOUR_HOME_NATIVE_AD_UNIT_ID"
            )
            val exitNativeAd = CacheHolder.getStringOrDefault(
                "exit_native_ad", "YOUR_EXIT_NATIVE_AD_UNIT_ID"
            )
            val downloadBannerAd = CacheHolder.getStringOrDefault(
                "download_banner_ad", "YOUR_DOWNLOAD_BANNER_AD_UNIT_ID"
            )
            val parseInterstitialAd = CacheHolder.getStringOrDefault(
                "parse_interstitial_ad",
                "YOUR_PARSE_INTERSTITIAL_AD_UNIT_ID"
            )
            val playerInterstitialAd = CacheHolder.getStringOrDefault(
                "player_back_interstitial_ad",
                "YOUR_PLAYER_BACK_INTERSTITIAL_AD_UNIT_ID"
            )
            val coldStartInterstitialAd = CacheHolder.getStringOrDefault(
                "cold_start_interstitial_ad",
                "YOUR_COLD_START_INTERSTITIAL_AD_UNIT_ID"
            )
            val appOpenAd = CacheHolder.getStringOrDefault(
                "app_open_ad", "YOUR_APP_OPEN_AD_UNIT_ID"
            )

            val ins2AdvancedExcitation = CacheHolder.getStringOrDefault(
                "ins2_advanced_excitation",
                "YOUR_ADVANCED_REWARD_AD_UNIT_ID"
            )
            val ins2DownloadExcitation = CacheHolder.getStringOrDefault(
                "ins2_download_excitation",
                "YOUR_DOWNLOAD_REWARD_AD_UNIT_ID"
            )

            CacheHolder.getCache()["home_banner_ad"] =
                AdLoadParams(homeBannerAd, AdType.BANNER, adConfig1)
            CacheHolder.getCache()["home_native_ad"] =
                AdLoadParams(homeNativeAd, AdType.REFRESH_NATIVE, null)
            CacheHolder.getCache()["exit_native_ad"] = AdLoadParams(exitNativeAd, AdType.NATIVE, null)
            CacheHolder.getCache()["download_banner_ad"] =
                AdLoadParams(downloadBannerAd, AdType.BANNER, null)
            CacheHolder.getCache()["parse_interstitial_ad"] =
                AdLoadParams(parseInterstitialAd, AdType.INTERSTITIAL, null)
            CacheHolder.getCache()["player_back_interstitial_ad"] =
                AdLoadParams(playerInterstitialAd, AdType.INTERSTITIAL, null)
            CacheHolder.getCache()["cold_start_interstitial_ad"] =
                AdLoadParams(coldStartInterstitialAd, AdType.OPEN_INTERSTITIAL, null)
            CacheHolder.getCache()["app_open_ad"] = AdLoadParams(appOpenAd, AdType.APP_OPEN, null)

            CacheHolder.getCache()["ins2_advanced_excitation"] =
                AdLoadParams(ins2AdvancedExcitation, AdType.REWARD, null)
            CacheHolder.getCache()["ins2_download_excitation"] =
                AdLoadParams(ins2DownloadExcitation, AdType.REWARD, null)
        }

        val providerName = AdHelper.PROVIDER_NAME
        val providers = AdHelper.PROVIDERS[providerName]
        // Ads are built only when PROVIDER_NAME is a key in PROVIDERS; the value found is not used
        // any further.
        if (providers != null) {
            for ((placement, data) in CacheHolder.getCache()) {
                val source = data.source
                val name = data.adId
                val ad = when {
                    AdManager.factoryMap.isNotEmpty() -> {
                        val provider =
                            AdManager.factoryMap[providerName] ?: AdManager.factoryMap.values.first()
                        val isVip = AdManager.vipEnabled
                        val config = data.config
                        // With VIP enabled a fresh ad is requested and, if one is created, it
                        // replaces the cache entry. Otherwise an ad already cached under the same
                        // ad ID is reused, so placements that share an ID share one object.
                        if (isVip) {
                            provider.createAd(app, source, name, config)?.also { ad ->
                                AdManager.getAdCache()[name] = ad
                            }
                        } else {
                            AdManager.getAdCache()[name] ?: provider.createAd(
                                app, source, name, config
                            )?.also { ad ->
                                AdManager.getAdCache()[name] = ad
                            }
                        }
                    }

                    else -> null
                }

                // When there is no factory or createAd returns null, no placement is set.
                ad?.placement = placement
            }
        }
        // The app-open ad loads once here; it shows when the app comes back to the foreground.
        (AdHelper.findAd("app_open_ad") as? InstaAppOpenAd)?.loadAd(true)

    }

    // VIP 状态变化监听器
    app.billingClient.purchaseObserver.distinctUntilChanged().collect { vip -> AdManager.setVipState(vip) }
}
