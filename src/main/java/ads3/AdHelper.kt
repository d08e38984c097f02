/*
 * Picks, preloads and shows interstitial and banner ads for two named placements, and sets up the
 * ad SDK. A placement name becomes an ad id through CacheHolder's cache, gated by the PROVIDERS
 * map, and that id becomes an ad object through AdManager; every lookup here goes through
 * findPlacementId and findAd. prepareInterstitial starts a load only when no relevant placement is
 * already loading or ready. showInterstitial checks ClickLimiter first, then chooses the parser or
 * back placement by caller and hands the id to InterstitialLoader. initAds clears AdManager and,
 * unless the device checks flag it, registers the provider and initializes MobileAds.
 */
package ads3

import ads.AdFactory
import ads.AdapterStatusListener
import ads.TestDeviceConfigurator
import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.adcache.AdManager
import app.ads2.BaseAd
import app.ads2.BaseInterstitialAd
import app.ads3.ResetUserTimeCoroutine
import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.f31
import com.google.android.gms.internal.ads.r21
import com.google.android.gms.internal.ads.u9_2
import com.helper.basic.ext.track.EnvCheckerTools
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.BaseActivity
import java.util.concurrent.CopyOnWriteArrayList
import androidx.core.os.bundleOf
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdHelper {

    @JvmStatic
    fun findAd(placement: String): BaseAd? {
        // Returns null when the placement has no cached ad id or AdManager holds no ad for that
        // id.
        return findPlacementId(placement)?.let {
            AdManager.getAd(it)
        }
    }

    /**
     * The PROVIDERS entry only gates the lookup. When it maps PROVIDER_NAME to a non-null value,
     * the id comes from CacheHolder's cache keyed by placement; otherwise the result is null.
     */
    private fun findPlacementId(placement: String): String? {
        return PROVIDERS[PROVIDER_NAME]?.let {
            CacheHolder.getCache()[placement]?.adId
        }
    }

    /**
     * True if the parser or back placement has an ad whose canShow() is true; a missing ad counts
     * as not ready.
     */
    @JvmStatic
    fun hasReadyAd() = PLAYER_PLACEMENTS.any { findAd(it)?.canShow() == true }

    /**
     * True when an interstitial of the parser or player placements can be shown now.
     */
    fun isInterstitialReady(activity: Activity) = hasReadyAd()

    /**
     * True while interstitials are held back: the daily click cap is reached, the cooldown runs or
     * the user is VIP.
     */
    fun isInterstitialDisabled() = BaseAd.ClickLimiter.isClickLimitReached() ||
        BaseAd.ClickLimiter.isWithinInterval() || BaseAd.ClickLimiter.isVipUser()

    /**
     * Because || short-circuits, a device flagged by isDeviceCompromised returns true without
     * consulting either placement's isIntervalLimited().
     */
    @JvmStatic
    fun canShowAnyAd(context: FragmentActivity): Boolean {
        return isDeviceCompromised(context) || PLAYER_PLACEMENTS.any { findAd(it)?.isIntervalLimited() == true }
    }

    /**
     * All four checks run on every call so each flag can be reported. If any is true, the flags
     * are sent as "true"/"false" strings to both AnalyticsHub and ThinkingTracker under
     * "user_is_robot".
     */
    fun isDeviceCompromised(context: ContextWrapper): Boolean {
        val isInVPN = EnvCheckerTools.checkDeviceVpnOn(context)
        val isRooted = EnvCheckerTools.checkRoot()
        val isEmulator = EnvCheckerTools.findEmulator(context)
        val isAdbEnabled = EnvCheckerTools.checkAdbEnable(context)
        val isRobot = isInVPN.or(isRooted).or(isEmulator).or(isAdbEnabled)

        if (isRobot) {
            AnalyticsHub.EventLogger.logEvents(
                bundleOf(
                    "is_vpn" to "$isInVPN",
                    "is_root" to "$isRooted",
                    "is_emulator" to "$isEmulator",
                    "is_adb" to "$isAdbEnabled"
                ), "user_is_robot"
            )

            ThinkingTracker.ThinkingEventSender.track(
                "user_is_robot", JsonUtils.jsonOf(
                    "is_vpn" to "$isInVPN",
                    "is_root" to "$isRooted",
                    "is_emulator" to "$isEmulator",
                    "is_adb" to "$isAdbEnabled"
                )
            )
        }
        return isInVPN.or(isRooted).or(isEmulator).or(isAdbEnabled)
    }

    /**
     * Only calls load on the placement's ad. Any exception from the lookup or the load is printed
     * and swallowed, so callers never see it.
     */
    @JvmStatic
    fun showAd(activity: Activity, placement: String) {
        try {
            findPlacementId(placement)?.let {
                AdManager.getAd(it)?.load(activity)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun prepareInterstitial(activity: Activity, from: String) {
        if (r21.a(3)) {
            Log.d(LOG_TAG, "prepareInterstitialAd, from: $from")
        }

        // Only "parser" and "player" lead to a load; any other value returns without doing
        // anything.
        val placement = when (from) {
            "parser" -> {
                // Returns early when the parser ad is missing, is not a BaseInterstitialAd, or is
                // already loading or loaded, so repeated calls do not start duplicate loads.
                val ad = findAd(PARSER_AD_PLACEMENT_ID) as? BaseInterstitialAd ?: return
                if (ad.loading || ad.isAdAvailable) return
                PARSER_AD_PLACEMENT_ID
            }
            "player" -> {
                // Both placements are scanned, and only the back placement is ever loaded from
                // here. For example, a ready parser ad with an idle back ad still returns with no
                // load.
                var isLoading = false
                var ready = false
                for (placementId in PLAYER_PLACEMENTS) {
                    val currentAd = findAd(placementId)
                    if (currentAd is BaseInterstitialAd) {
                        if (currentAd.loading) isLoading = true
                        if (currentAd.isAdAvailable) ready = true
                    }
                }
                if(isLoading || ready) return
                BACK_AD_PLACEMENT_ID
            }
            else -> return
        }

        showAd(activity, placement)
    }

    fun showBanner(placement: String, adContainer: FrameLayout): Boolean? {
        return findAd(placement)?.renderInLayout(adContainer)
    }

    fun showInterstitial(
        activity: BaseActivity,
        from: String,
        onAdVisibilityChange: (Boolean) -> Unit,
        loaderCleanupHandler: (Boolean) -> Unit
    ) {
        val isDebug = r21.a(3)
        if (isDebug) {
            Log.d(LOG_TAG, "showInterstitialAd")
        }

        // The click cap or cooldown ends the call before any lookup, and both callbacks get false;
        // VIP status is not checked here.
        val isClickLimitReached = BaseAd.ClickLimiter.isClickLimitReached()
        val isInterval = BaseAd
            .ClickLimiter
            .isWithinInterval()
        if (isClickLimitReached || isInterval) {
            onAdVisibilityChange(false)
            loaderCleanupHandler(false)
            return
        }

        fun placementId(value: String) = findPlacementId(value)

        // A missing ad yields null, but an ad of another type makes these casts throw
        // ClassCastException.
        val parserAd = findAd(PARSER_AD_PLACEMENT_ID) as BaseInterstitialAd?
        val backAd = findAd(BACK_AD_PLACEMENT_ID) as BaseInterstitialAd?

        val placement = when(from) {
            "parser" -> {
                // With `!= false`, a missing parser ad also picks the parser id. The back
                // placement is used only when the parser ad exists, is not loading, has failed,
                // and the back ad can show.
                if (parserAd?.canShow() != false) {
                    placementId(PARSER_AD_PLACEMENT_ID)
                } else if (parserAd.let { it.loading.not() && it.loadFailed } &&
                    backAd?.canShow() == true
                ) {
                    placementId(BACK_AD_PLACEMENT_ID)
                } else {
                    null
                }
            }
            "player" -> {
                // For "player" the back placement is preferred and the parser one is the fallback;
                // both need canShow() true.
                if (backAd?.canShow() == true) {
                    placementId(BACK_AD_PLACEMENT_ID)
                } else if (parserAd?.canShow() == true) {
                    placementId(PARSER_AD_PLACEMENT_ID)
                } else {
                    null
                }
            }
            else -> null
        }
        // placementId can also return null when the cache has no id, which takes the same path as
        // having no eligible ad.
        if (placement != null) {
            if (isDebug) Log.d(LOG_TAG, "want to showInterstitialAd")

            InterstitialLoader(activity, placement, onAdVisibilityChange,loaderCleanupHandler)
        }
        else {
            onAdVisibilityChange(false)
            loaderCleanupHandler(false)
        }
    }

    /**
     * Clearing comes first, so AdManager is left empty even when a flagged device returns early.
     */
    suspend fun initAds(application: App) {
        AdManager.clearAll()

        if (AdHelper.isDeviceCompromised(application)) return

        // Waits for ResetUserTimeCoroutine on the IO dispatcher before any provider is registered.
        withContext(Dispatchers.IO, ResetUserTimeCoroutine(application, null) as suspend CoroutineScope.() -> Any?)

        u9_2.A = AnalyticsTracker()

        f31.B = AdInitAction(application)

        val internalAds = f31()
        // Registers both entries under the same PROVIDER_NAME key that findPlacementId uses.
        AdManager.providers[PROVIDER_NAME] = AdFactory()
        AdManager.hashProviders[PROVIDER_NAME] = TestDeviceConfigurator
            .INSTANCE

        // A failure here is printed and not rethrown, so initAds still completes normally.
        try {
            MobileAds.initialize(application, AdapterStatusListener(internalAds))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private const val LOG_TAG = "AdHelper"
    private val TEST_DEVICE_HASHES = listOf(
        "B3EEABB8EE11C2BE770B684D95219ECB",
        "AE56E6ACF5F93DC99A574789324510D1",
        "3C4235201D487E893C616F7A0601D90D",
        "E5D48B40DA237A8B4795D8C2820E1100",
        "C9367ED664C5BEA6351EDFC22B18C3AB"
    )

    private const val PARSER_AD_PLACEMENT_ID = "parse_interstitial_ad"
    private const val BACK_AD_PLACEMENT_ID = "player_back_interstitial_ad"

    const val PROVIDER_NAME = "admob-ad"
    @JvmField
    val PROVIDERS = mapOf(PROVIDER_NAME to CacheHolder.instance)
    /**
     * Holds both interstitial ids, parser first, and is built on first use; hasReadyAd,
     * canShowAnyAd and prepareInterstitial iterate over it.
     */
    private val PLAYER_PLACEMENTS by lazy {
        CopyOnWriteArrayList(
            arrayOf(PARSER_AD_PLACEMENT_ID, BACK_AD_PLACEMENT_ID)
        )
    }
}
