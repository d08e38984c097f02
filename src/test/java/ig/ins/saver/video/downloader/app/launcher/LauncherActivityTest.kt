/*
 * Each test here acts as a new install. setUp resets the cold-start flag, the cached prefs and
 * today's membership-guide count, and starts the servers; tearDown destroys screens, stops the
 * servers and clears both IP lookup results. launch builds a LauncherActivity and drains the main
 * looper, and consentDialog finds the dialog tagged "ppf", if any. nextScreens then polls in real
 * time until the launcher has started something, returning all started screens keyed by class
 * name.
 */
package ig.ins.saver.video.downloader.app.launcher

import app.home.destroyTestScreens
import app.home.setupForTest
import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.PrefsStore
import app.vms.BooleanStateViewModel
import androidx.lifecycle.ViewModelProvider
import com.lib.seeding.membership.billing.waitOnMain
import app.launcher.PrivacyPolicyDialog
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ig.ins.saver.video.downloader.app.main.home.HowActivity
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import ins.freevideodownload.pro.R
import ipinfo.IpInfoRepository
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
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServers
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The cold start through App and LauncherActivity, with the replacement servers up. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    @Before
    fun setUp() {
        // Both live for the process; each test is a new install.
        App.isColdStart = true
        PrefsStore.instances.clear()
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        // The database lives for the process too: today's membership-guide count starts again at one.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // Runs the DAO calls on the IO dispatcher and blocks setUp until they finish, so the test
        // starts with the count already reset.
        runBlocking(Dispatchers.IO) {
            val dao = App.instance.localSaveDao.value
            // Only an existing record for today is changed; with none, nothing is written.
            dao.findByTagAndType(today, "vip")?.let { it.showVipEffectCount = 1; dao.insert(it) }
        }
    }

    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        // Cleared so the next test's lookups do not find this test's answers.
        IpInfoRepository.setIpBean(null)
        IpInfoRepository.setIpApiBean(null)
    }

    private fun launch(intent: Intent? = null): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun consentDialog(activity: LauncherActivity) =
        activity.supportFragmentManager.findFragmentByTag("ppf") as PrivacyPolicyDialog?

    /**
     * The splash waits in real time (IP lookups, the cold-start ad) while the main looper runs;
     * then the screens the launcher started, by class name.
     */
    private fun nextScreens(activity: LauncherActivity): Map<String, Intent> {
        val end = System.currentTimeMillis() + 20_000
        val screens = LinkedHashMap<String, Intent>()
        // Polling stops after the first round that finds any screen, or after 20 seconds with an
        // empty map.
        while (screens.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // Drains every intent queued by then; a class started twice keeps only its last
            // intent.
            while (true) {
                val intent = shadowOf(activity).nextStartedActivity ?: break
                screens[intent.component!!.className] = intent
            }
        }
        return screens
    }

    @Test
    fun firstRunAsksConsentCancelStaysOkGoesOn() {
        val activity = launch()
        val dialog = consentDialog(activity)!!
        val root = dialog.requireDialog().window!!.decorView

        // Cancel only shows the disagree toast: the dialog stays up and consent stays unset.
        root.findViewById<View>(R.id.btn_cancel)!!.performClick()
        assertEquals(activity.getString(R.string.privacy_policy_disagree_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.requireDialog().isShowing)
        assertFalse(PrefsStore.getInstance().getBoolean("user_agree_policy"))

        root.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertTrue(PrefsStore.getInstance().getBoolean("user_agree_policy"))
        // After OK both Home and the How screen are started and the launcher finishes.
        val screens = nextScreens(activity)
        assertTrue(screens.keys.toString(), HomeActivity::class.java.name in screens)
        assertTrue(screens.keys.toString(), HowActivity::class.java.name in screens)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondRunSkipsConsentAndHandsOnTheSharedUrl() {
        PrefsStore.getInstance().putBoolean("user_agree_policy", true)
        // A text/plain send carrying the post URL, as a share from another app arrives.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/C1aaaaaaaaa/")
        val activity = launch(share)
        assertNull(consentDialog(activity))
        val screens = nextScreens(activity)
        // The URL reaches HomeActivity's intent under "key_share_url", and on a second run
        // HowActivity is not started.
        assertEquals("https://www.instagram.com/p/C1aaaaaaaaa/", screens[HomeActivity::class.java.name]!!.getStringExtra("key_share_url"))
        assertFalse(HowActivity::class.java.name in screens)
    }

    @Test
    fun storedVipFlagFalseLeavesTheUserNonVip() {
        PrefsStore.getInstance().putBoolean("user_agree_policy", true)
        // Stored explicitly, so the launcher finds false rather than no value.
        PrefsStore.getInstance().putBoolean("user_is_vip", false)
        val screens = nextScreens(launch())
        // Only a non-VIP user is offered the membership guide on a cold start.
        assertEquals("app_open", screens[MembershipGuideActivity::class.java.name]!!.getStringExtra("key_from"))
        assertFalse(PrefsStore.getInstance().getBoolean("user_is_vip"))
    }

    /**
     * The start's background jobs: the init API answers, the new user is uploaded to the tracker once
     * for this version, and Home's network check raises its error with the connectivity host down.
     */
    @Test
    fun theStartRunsInitTheNewUserUploadAndHomesNetworkCheck() {
        val notice = "/js/a/api/app/notice/save"
        launch()
        // Waits until the stored request timeout reads 25 and exactly one POST has reached the
        // notice path.
        waitOnMain { PrefsStore.getInstance().prefs.getLong("key_req_timeout", 0) == 25L && StandInServers.app.posted(notice).size == 1 }
        // A second launch in the same install; after a second the notice path still has one POST,
        // so the upload is not repeated.
        launch()
        Thread.sleep(1000)
        assertEquals(1, StandInServers.app.posted(notice).size)
        // With the servers stopped the connectivity host is down, so Home's check should raise
        // networkError.
        StandInServers.stop()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        // The provider scoped to the Home activity returns the view model that screen's check
        // writes to.
        waitOnMain { ViewModelProvider(home)[BooleanStateViewModel::class.java].networkError.value == true }
    }
}
