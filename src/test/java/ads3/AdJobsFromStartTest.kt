package ads3

import app.home.destroyTestScreens
import app.home.setupForTest
import app.download2.startWorkManager
import android.content.ClipData
import com.lib.seeding.membership.billing.waitOnMain
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import app.adcache.AdManager
import app.ads2.BaseInterstitialAd
import app.config.RemoteConfigManager
import app.core.PrefsStore
import app.home.HomeFragment
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.i0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import app.launcher.PrivacyPolicyDialog
import app.membership.ui.activateRemoteSubscriptions
import ins.freevideodownload.pro.R
import java.nio.file.Paths
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServers

/**
 * The ad jobs from the app's start: the manifest's App runs initAd, LauncherActivity shows the
 * cold-start interstitial as it goes to HomeActivity, whose Home tab loads its ad.
 */
@RunWith(RobolectricTestRunner::class)
class AdJobsFromStartTest {
    @Before
    fun setUp() {
        // The ad registry, the cooldown and the launcher's flags live for the process: each test
        // starts them as a fresh process does, before initAd (queued on the main looper) runs.
        AdManager.clearAll()
        CacheHolder.getCache().clear()
        AdManager.vipState.value = false
        i0_2.I = 0
        App.isColdStart = true
        PrefsStore.instances.clear()
        PrefsStore.getInstance().putBoolean("user_agree_policy", true)
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        startWorkManager()
    }

    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        System.clearProperty(FirebaseRemoteConfig.CONFIG_PROPERTY)
        if (BillingClient.paidForTests) {
            BillingClient.paidForTests = false
            PrefsStore.getInstance().putBoolean("user_is_vip", false)
            App.instance.billingClient.querySubscriptionPurchases()
            waitOnMain { App.instance.billingClient.purchaseFlow.value?.isEmpty() == true }
        }
    }


    /** The full-screen shows that the analytics stand-in logged, by placement. */
    private fun shows() = ShadowLog.getLogsForTag("FA").map { it.msg }
        .filter { "name=full_interstitial_show," in it }
        .map { Regex("type=([a-z_]+)").find(it)!!.groupValues[1] }

    /** The device's start: App's initAd has placed the ads, the splash goes on to Home (after [beforeHome]). */
    private fun startToHome(beforeHome: () -> Unit = {}): HomeFragment {
        waitOnMain { AdHelper.findAd("cold_start_interstitial_ad") != null }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val home = started(launcher, HomeActivity::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        beforeHome()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setupForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    }

    /** The screen of class [name] that [launcher] starts. */
    private fun started(launcher: LauncherActivity, name: String): Intent {
        var screen: Intent? = null
        waitOnMain {
            while (screen == null) {
                val next = shadowOf(launcher).nextStartedActivity ?: break
                if (next.component!!.className == name) screen = next
            }
            screen != null
        }
        return screen!!
    }

    private fun adContainer(home: HomeFragment) = home.binding!!.root.findViewById<FrameLayout>(R.id.ad_container)!!

    @Test
    fun theColdStartInterstitialShowsAfterTheSplash() {
        startToHome()
        waitOnMain { shows().isNotEmpty() }
        assertEquals(listOf("cold_start_interstitial_ad"), shows())
    }

    @Test
    fun theAppOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // Screens that earlier tests left started still count as started in the process lifecycle: none do in a fresh process.
        val process = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            process.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        val appOpenShows = { ShadowLog.getLogsForTag("FA").count { "name=ad_value_impr," in it.msg && "unit_id=YOUR_APP_OPEN_AD_UNIT_ID," in it.msg } }
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { it.setupForTest() }
        waitOnMain { AdHelper.findAd("app_open_ad")?.isAdAvailable() == true }
        shadowOf(Looper.getMainLooper()).idle()
        // Home's own start brought the process to the foreground too: counted, it may have shown a first ad.
        val shown = appOpenShows()
        // The user leaves the app (the process stops 700 ms after its last activity pauses) and comes back.
        home.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.restart().resume()
        waitOnMain { appOpenShows() > shown }
    }

    @Test
    fun closingTheGuideTheLauncherOpenedWithTheAdShowsTheColdStartInterstitial() {
        // A first start agreed to on the splash: the launcher puts the guide (key_show_ad) over Home and
        // leaves the cold-start ad to it.
        PrefsStore.getInstance().putBoolean("user_agree_policy", false)
        // Today's membership-guide count lives in the process-wide database: it starts again.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(App.instance).clearAllTables() }
        activateRemoteSubscriptions()
        waitOnMain { AdHelper.findAd("cold_start_interstitial_ad") != null }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setupForTest()
        (launcher.supportFragmentManager.findFragmentByTag("ppf") as PrivacyPolicyDialog)
            .requireDialog().window!!.decorView.findViewById<View>(R.id.btn_ok)!!.performClick()
        val intent = started(launcher, MembershipGuideActivity::class.java.name)
        assertTrue(intent.getBooleanExtra("key_show_ad", false))
        val guide = Robolectric.buildActivity(MembershipGuideActivity::class.java, intent).setupForTest()
        waitOnMain { AdHelper.findAd("cold_start_interstitial_ad")!!.canShow() }
        assertEquals(emptyList<String>(), shows())
        guide.onBackPressedDispatcher.onBackPressed()
        waitOnMain { shows().isNotEmpty() && guide.isFinishing }
        assertEquals(listOf("cold_start_interstitial_ad"), shows())
    }

    @Test
    fun homeShowsTheBannerByDefault() {
        val home = startToHome()
        val container = adContainer(home)
        waitOnMain { container.isVisible() }
        assertTrue(container.getChildAt(0) is AdView)
        // On screen, the banner's impression reports its paid value (BannerAd's paid listener).
        waitOnMain { ShadowLog.getLogsForTag("FA").any { "name=ad_value_impr," in it.msg && "unit_id=YOUR_HOME_BANNER_AD_UNIT_ID," in it.msg } }
    }

    @Test
    fun homeShowsTheNativeAdWhenRemoteConfigSaysNative() {
        System.setProperty(FirebaseRemoteConfig.CONFIG_PROPERTY, "ads3/remote_config_native.json")
        RemoteConfigManager.fetchAndActivate()
        val home = startToHome()
        val container = adContainer(home)
        waitOnMain { container.isVisible() }
        assertTrue(container.getChildAt(0) is NativeAdView)
    }

    @Test
    fun closingTheParserDialogShowsTheParserInterstitial() {
        val home = startToHome()
        waitOnMain { shows().isNotEmpty() }
        // A minute after the cold-start ad, past the interstitial cooldown, the user pastes a post link.
        i0_2.I = 0
        (App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/CpairC3/"))
        home.binding!!.btnPasteWrapper.performClick()
        // The dialog parses and downloads the post, then closes through the parser interstitial.
        // Its end animates (1 s of the looper's clock) before the dialog closes through the ad.
        waitOnMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shows().contains("parse_interstitial_ad")
        }
    }

    @Test
    fun theDailyClickCapStopsAdsForTheDay() {
        // Four clicks earlier today; the console's ins2_ad_limit_count is 5.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        App.instance.getSharedPreferences("ad_value_ins2", 0).edit().putInt(today, 4).commit()
        val home = startToHome {
            // The user taps the cold-start ad (the SDK reports the click): the fifth click today.
            waitOnMain { shows().isNotEmpty() }
            (AdHelper.findAd("cold_start_interstitial_ad") as BaseInterstitialAd).fullScreenCallback.onAdClicked()
        }
        // Every placed ad is dropped, so Home finds no ad to load or show.
        assertNull(AdHelper.findAd("home_banner_ad"))
        assertFalse(adContainer(home).isVisible())
        assertEquals(listOf("cold_start_interstitial_ad"), shows())
    }

    @Test
    fun aVipUserGetsNoAds() {
        BillingClient.paidForTests = true
        App.instance.billingClient.querySubscriptionPurchases()
        waitOnMain { runBlocking { App.instance.billingClient.purchaseObserver.first() } && AdManager.adConfig.isVip }
        val home = startToHome()
        // The splash and Home have had their time to load and show ads.
        val end = System.currentTimeMillis() + 2_000
        waitOnMain { System.currentTimeMillis() > end }
        assertEquals(emptyList<String>(), shows())
        assertFalse(adContainer(home).isVisible())
    }

    private fun View.isVisible() = visibility == View.VISIBLE
}
