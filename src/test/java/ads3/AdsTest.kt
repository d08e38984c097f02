/*
 * Robolectric tests that drive the ad placements through AdHelper and AdManager inside an AdHost
 * activity, with the main looper paused. setUp resets the shared singletons: the AdManager cache,
 * the VIP flag, the click cap, i0_2.I and the ad_value_ins2 prefs. It also installs an event
 * callback that records each bundle event name in events, which the tests check afterwards. Each
 * placement is stored twice, in CacheHolder's load params and, under the unit name
 * unit-<placement>, in AdManager's ad cache, so a lookup by placement finds an ad that AdFactory
 * has already built. Callbacks are posted to the main looper, so every step that must complete is
 * followed by idle, which runs due tasks and moves the looper clock.
 */
package ads3

import ads.AdFactory
import ads2.EventCallback
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.adcache.AdManager
import app.ads.loader.AdLoaderFive
import app.ads2.AdType
import app.ads2.BaseAd
import app.ads2.BaseInterstitialAd
import app.ads3.LogAdValueCoroutine
import app.core.AppHolder
import callbacks.AdCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.ads.om
import com.google.android.gms.internal.ads.u9_2
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import ig.ins.saver.video.downloader.app.ad.ui.FullScreenAdActivity
import ins.freevideodownload.pro.R
import android.content.Intent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A screen that hosts the ads, as the app's screens do. */
class AdHost : BaseActivity() {
    /**
     * The theme is set before super.onCreate so that any views the base activity creates in
     * onCreate use AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * An empty FrameLayout is enough as content, because the tests render ads into containers they
     * make themselves.
     */
    override fun inflateLayout(): View = FrameLayout(this)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds the names of bundle events in the order they were sent. It starts empty in every test
     * because JUnit makes a new test instance for each test method.
     */
    private val events = ArrayList<String>()
    /**
     * Built at the end of setUp, after all ad state is in place.
     */
    private lateinit var host: AdHost

    @Before
    fun setUp() {
        AppHolder.application = app
        // The interstitial flow posts on App's main handler.
        App.instance = App()
        // Clear state that may be left over from earlier tests in the same process. The cache is
        // emptied, VIP is off so ads may load, the click cap goes back to 5, i0_2.I goes back to 0
        // and the ad value prefs are cleared.
        AdManager.application = app
        AdManager.clearAll()
        AdManager.setVipState(false)
        BaseAd.maxAdClicksPerDay = 5
        i0_2.I = 0
        app.getSharedPreferences("ad_value_ins2", 0).edit().clear().commit()
        // Every bundle event is recorded by name; JSON events are ignored.
        u9_2.A = object : EventCallback {
            override fun onBundleEvent(bundle: Bundle, name: String) {
                events.add(name)
            }

            override fun onJsonEvent(name: String, json: JSONObject) {}
        }
        // The placements, made by the factory that AdHelper.initAds registers, as initAd does.
        AdManager.providers[AdHelper.PROVIDER_NAME] = AdFactory()
        // Each test reaches its ad through one of these five placement names, one for each AdType
        // in use.
        register("parse_interstitial_ad", AdType.INTERSTITIAL)
        register("cold_start_interstitial_ad", AdType.OPEN_INTERSTITIAL)
        register("ins2_download_excitation", AdType.REWARD)
        register("home_native_ad", AdType.REFRESH_NATIVE)
        register("home_banner_ad", AdType.BANNER)
        // Robolectric's setup() takes the activity through create, start and resume before any
        // test uses it as host.
        host = Robolectric.buildActivity(AdHost::class.java).setup().get()
    }

    /**
     * Registers one placement in two places: CacheHolder maps the placement to its load params,
     * and AdManager's ad cache maps the unit name to an ad made by the registered factory, with
     * its placement set. For example, home_banner_ad gets the unit unit-home_banner_ad. The
     * factory lookup uses !!, so the provider must be registered before this is called.
     */
    private fun register(placement: String, type: AdType) {
        val unit = "unit-$placement"
        CacheHolder.getCache()[placement] = AdLoadParams(unit, type, null)
        val ad = AdManager.providers[AdHelper.PROVIDER_NAME]!!.createAd(null, type, unit, null)
        ad.placement = placement
        AdManager.getAdCache()[unit] = ad
    }

    /**
     * Runs the tasks that are due on the paused main looper and moves its clock forward by millis.
     * With the default of 0, only tasks that are already due run.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Asks AdHelper to show the parser interstitial and returns the values passed to its two
     * callbacks, in order. A callback that never ran leaves null. The 600 ms idle gives the posted
     * steps of the show flow time to run before the values are read.
     */
    private fun showParserInterstitial(): Pair<Boolean?, Boolean?> {
        var shown: Boolean? = null
        var finished: Boolean? = null
        AdHelper.showInterstitial(host, "parser", { shown = it }, { finished = it })
        idle(600)
        return shown to finished
    }

    @Test
    fun parserInterstitialLoadsShowsAndReportsBack() {
        // The load completes only when the looper runs, so readiness is checked after idle.
        AdHelper.prepareInterstitial(host, "parser")
        idle()
        assertTrue(AdHelper.isInterstitialReady(host))

        // Both callbacks pass true: the ad was shown and the flow finished.
        assertEquals(true to true, showParserInterstitial())
        // containsAll checks that each event was sent but not the order.
        assertTrue(events.containsAll(listOf("ad_start_load", "ad_load_success", "full_interstitial_show", "full_interstitial_dismissed", "ad_value_impr")))
        // A shown ad is spent, and the one-minute cooldown runs from the show.
        assertFalse(AdHelper.findAd("parse_interstitial_ad")!!.isAdAvailable())
        assertTrue(AdHelper.isInterstitialDisabled())
    }

    @Test
    fun rewardedUnlockGrantsTheRewardThenCloses() {
        // The cast gives access to isReady and to show with an AdCallback.
        val ad = AdHelper.findAd("ins2_download_excitation") as AdLoaderFive
        // After showAd and an idle, the rewarded ad reports ready, so the explicit show below has
        // an ad to play.
        AdHelper.showAd(host, "ins2_download_excitation")
        idle()
        assertTrue(ad.isReady)
        val steps = ArrayList<String>()
        ad.show(host, object : AdCallback {
            override fun onRewardEarned() {
                steps.add("reward")
            }

            override fun onAdClosed() {
                steps.add("closed")
            }
        })
        idle()
        // The reward callback comes before the close callback, and once shown the ad is no longer
        // ready.
        assertEquals(listOf("reward", "closed"), steps)
        assertFalse(ad.isReady)
    }

    @Test
    fun dailyClickCapStopsAdsForTheDay() {
        AdHelper.prepareInterstitial(host, "parser")
        idle()
        val ad = AdHelper.findAd("parse_interstitial_ad") as BaseInterstitialAd
        // Four clicks stay under the cap of 5 set in setUp, so the ad can still show.
        repeat(4) { ad.fullScreenCallback.onAdClicked() }
        assertFalse(BaseAd.ClickLimiter.isClickLimitReached())
        assertTrue(ad.canShow())

        // The fifth click reaches the cap of 5. The limiter then reports the limit and AdManager
        // switches to the VIP state.
        ad.fullScreenCallback.onAdClicked()
        assertTrue(BaseAd.ClickLimiter.isClickLimitReached())
        assertEquals(true, AdManager.vipState.value)
        // Every cached ad is dropped, and nothing loads or shows again today.
        assertTrue(AdManager.getAdCache().isEmpty())
        // Registering again puts fresh ads in the cache, so the false results below come from the
        // cap and not from an empty cache.
        register("parse_interstitial_ad", AdType.INTERSTITIAL)
        register("ins2_download_excitation", AdType.REWARD)
        AdHelper.prepareInterstitial(host, "parser")
        AdHelper.showAd(host, "ins2_download_excitation")
        idle()
        assertFalse(AdHelper.hasReadyAd())
        assertFalse((AdHelper.findAd("ins2_download_excitation") as AdLoaderFive).isReady)
        assertEquals(false to false, showParserInterstitial())
    }

    @Test
    fun parserInterstitialWaitsOutTheCooldownButColdStartDoesNot() {
        AdHelper.prepareInterstitial(host, "parser")
        idle()
        // This show starts the one-minute cooldown that the next steps run into.
        showParserInterstitial()

        // Straight after a show, preparing the parser ad leaves nothing ready, while the
        // cold-start placement can still show.
        AdHelper.prepareInterstitial(host, "parser")
        AdHelper.showAd(host, "cold_start_interstitial_ad")
        idle()
        assertFalse(AdHelper.isInterstitialReady(host))
        assertTrue(AdHelper.findAd("cold_start_interstitial_ad")!!.canShow())

        // After i0_2.I is moved to 61 000 ms before now, just over one minute, the next prepare
        // gives a ready parser ad again.
        i0_2.I = System.currentTimeMillis() - 61_000
        AdHelper.prepareInterstitial(host, "parser")
        idle()
        assertTrue(AdHelper.isInterstitialReady(host))
    }

    @Test
    fun vipUserGetsNoAds() {
        // The ad is loaded first, so the false results below come from the VIP state rather than
        // from a missing ad.
        AdHelper.prepareInterstitial(host, "parser")
        idle()
        AdManager.setVipState(true)
        assertFalse(AdHelper.isInterstitialReady(host))
        assertEquals(false to false, showParserInterstitial())

        AdHelper.showAd(host, "ins2_download_excitation")
        AdHelper.showAd(host, "home_native_ad")
        idle()
        assertFalse((AdHelper.findAd("ins2_download_excitation") as AdLoaderFive).isReady)
        // With VIP on, renderInLayout returns false even though the native placement was asked to
        // show.
        assertFalse(AdHelper.findAd("home_native_ad")!!.renderInLayout(FrameLayout(host)))
    }

    @Test
    fun homeNativeAdRendersAndRefreshesInPlace() {
        AdHelper.showAd(host, "home_native_ad")
        idle()
        val container = FrameLayout(host)
        host.setContentView(container)
        // renderInLayout puts a NativeAdView as the container's first child, and its headline view
        // holds the loaded ad's text.
        assertTrue(AdHelper.findAd("home_native_ad")!!.renderInLayout(container))
        val first = container.getChildAt(0) as NativeAdView
        assertEquals("Stand-in ad", first.findViewById<TextView>(R.id.ad_headline)!!.text)

        // The impression schedules a refresh after refresh_native_duration; the new ad replaces it.
        idle(AdManager.adConfig.refreshNativeAdDuration + 100)
        // A different object at index 0 shows that the view was replaced rather than updated.
        assertNotSame(first, container.getChildAt(0))
        // At least two successful loads took place: the first one and the refresh.
        assertTrue(events.count { it == "ad_load_success" } >= 2)
    }

    @Test
    fun revenueCrossingTheDailyThresholdIsReportedAndTheTotalRestarts() {
        om.B = 0.2f
        om.C = 0.5f
        // Each LogAdValueCoroutine is invoked directly as a suspend block in runBlocking's scope,
        // so each value is fully logged before the next starts. After 0.15 and then 0.1, the only
        // event is ad_reached_value_24h, the 24h total is stored as 0, and the 72h total keeps
        // 0.25, the sum of both values.
        runBlocking {
            for (value in listOf(0.15f, 0.1f)) {
                // The coroutine object is called as a suspend lambda with a receiver. The cast
                // cannot be checked, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                (LogAdValueCoroutine(app, value, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
        assertEquals(listOf("ad_reached_value_24h"), events)
        val prefs = app.getSharedPreferences("ad_value_ins2", 0)
        assertEquals(0f, prefs.getFloat("ad_value_24h", -1f))
        assertEquals(0.25f, prefs.getFloat("ad_value_72h", -1f), 1e-6f)
    }

    @Test
    fun windowsStartedBeforeARebootAreReportedAndRestart() {
        // The stored starts are uptimes of the last boot, later than this boot's uptime.
        val lastBoot = android.os.SystemClock.elapsedRealtime() + 3_600_000
        app.getSharedPreferences("ad_value_ins2", 0).edit().putLong("user_time_24", lastBoot).putLong("user_time_72", lastBoot)
            .putFloat("ad_value_24h", 0.1f).putFloat("ad_value_72h", 0.1f).commit()
        // One logged value of 0.05 finds both stored starts later than this boot's uptime. Each
        // window is reported with its own event and restarts, so the 24h total holds only the new
        // 0.05.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (LogAdValueCoroutine(app, 0.05f, null) as suspend CoroutineScope.() -> Any?)(this) }
        assertEquals(listOf("ad_value_24h", "ad_value_72h"), events)
        assertEquals(0.05f, app.getSharedPreferences("ad_value_ins2", 0).getFloat("ad_value_24h", -1f))
    }

    @Test
    fun fullScreenNativeAdCountsDownAndCloses() {
        AdHelper.showAd(host, "home_native_ad")
        idle()
        // The extra names the ad by its unit, unit-home_native_ad, as register built it, so the
        // screen finds the ad that showAd already loaded.
        val intent = Intent(app, FullScreenAdActivity::class.java)
            .putExtra(FullScreenAdActivity.adDataExtraKey, "unit-home_native_ad")
        val screen = Robolectric.buildActivity(FullScreenAdActivity::class.java, intent).setup().get()
        val container = screen.findViewById<FrameLayout>(R.id.ad_container)!!
        assertTrue(container.getChildAt(0) is NativeAdView)
        // The close label starts at 5 s. After 5.1 s of looper time the countdown has ended and
        // the screen is finishing.
        assertEquals("Closes in 5 s", screen.findViewById<TextView>(R.id.close_view)!!.text.toString())
        idle(5_100)
        assertTrue(screen.isFinishing)
    }
}
