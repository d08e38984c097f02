/*
 * Builds HomeActivity with setupForTest and drives it as a user would. The tests cover a download
 * from the Home tab and its badge, a shared link, the storage permission request, the exit dialog
 * and the discount banner. The Home tab's fragment is found under the tag "f0" once the main
 * looper has run. Every test ends by destroying screens, stopping the servers and clearing all
 * database tables, so the process-wide database carries nothing from one test into the next.
 */
package ig.ins.saver.video.downloader.app.main

import app.home.destroyTestScreens
import app.home.setupForTest
import org.junit.After
import android.Manifest
import android.app.Activity
import app.adcache.AdManager
import app.ads2.BaseAd
import app.dialog.exit.ExitConfirmDialog
import app.ads.init.LazyServices
import app.membership.ui.LimitDiscountDialog
import app.membership.ui.activateRemoteSubscriptions
import ig.ins.saver.video.downloader.app.app.App
import kotlinx.coroutines.runBlocking
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.download2.DownloadHelper
import app.download2.startWorkManager
import androidx.core.widget.doAfterTextChanged
import com.lib.seeding.membership.billing.waitOnMain
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import stubs.server.StandInServers
import android.view.View
import android.widget.TextView
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        // runBlocking on IO keeps clearAllTables off the main thread and waits for it.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(App.instance).clearAllTables() }
    }

    @Test
    fun aDownloadFromHomeShowsTheDownloadingCountThenTheDoneDot() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        startWorkManager()
        // A fresh install's download list: earlier tests' downloads stay in the process-wide one.
        DownloadHelper.downloadListFlow.value.clear()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        val tabs = activity.binding.appBarMain.tabLayout
        // Tab titles are read from each tab's custom view, not from the tab's own text.
        assertEquals(listOf("Home", "Browser", "Downloads"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title)!!.text.toString() })
        // Index 2 is the Downloads tab, whose custom view holds the badge count and the done dot.
        val downloads = tabs.getTabAt(2)!!.customView!!
        val count = downloads.findViewById<TextView>(R.id.downloading_count_view)!!
        val done = downloads.findViewById<View>(R.id.download_complete_view)!!
        // Each count the badge shows, with whether the done dot shows beside it.
        val shown = mutableListOf<String>()
        // Records only changes made while the count is visible, so text set on a hidden badge is
        // not listed.
        count.doAfterTextChanged { if (count.visibility == View.VISIBLE) shown += "$it dot=${done.visibility == View.VISIBLE}" }

        // The user pastes a post link on Home and taps Download.
        shadowOf(Looper.getMainLooper()).idle()
        // The idle above lets the Home page's fragment attach before it is looked up by tag.
        val home = activity.supportFragmentManager.findFragmentByTag("f0") as app.home.HomeFragment
        home.binding!!.etLink.setText("https://www.instagram.com/p/CpairC3/")
        home.binding!!.btnDownloadWrapper.performClick()
        // While the post downloads the badge counts it; once it is done the count goes and the dot stays.
        waitOnMain { done.visibility == View.VISIBLE }
        // Exactly one change was seen: "1" with the dot hidden; any later text change happened
        // with the badge hidden, or not at all.
        assertEquals(listOf("1 dot=false"), shown)
        assertEquals(View.GONE, count.visibility)
        // Runs a further second of queued work, so the dot is checked after it, not only at the
        // moment it appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, done.visibility)
    }

    @Test
    fun aSharedLinkGoesToTheHomeTabsLinkField() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("key_share_url", "https://www.instagram.com/p/abc/")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setupForTest()
        // A shared URL opens on the first tab, index 0.
        assertEquals(0, activity.binding.appBarMain.tabLayout.selectedTabPosition)
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentByTag("f0") as app.home.HomeFragment
        // After the looper runs, the Home fragment shows the shared URL in its link field.
        assertEquals("https://www.instagram.com/p/abc/", home.binding!!.etLink.text.toString())
        // Download parses the shared link in the parser dialog.
        home.binding!!.btnDownloadWrapper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The parser dialog is found by its fragment tag once the click's work is drained.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ParsingAndDownloadDialog"))
    }

    @Test
    fun storagePermissionIsRequestedUntilBothAreHeld() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        activity.requestStoragePermission()
        val request = shadowOf(activity).lastRequestedPermission
        // requestCode 0 is passed back to onRequestPermissionsResult below; until then the grant
        // value is null, not false.
        assertEquals(0, request.requestCode)
        assertNull(activity.viewModel.storagePermissionGranted.value)

        // Only one of the two granted is not enough.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; with one denied
        // the value stays null.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(0, -1))
        assertNull(activity.viewModel.storagePermissionGranted.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Now both are granted in the app and reported granted, and the value turns true.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(0, 0))
        assertEquals(true, activity.viewModel.storagePermissionGranted.value)
    }

    @Test
    fun backAsksBeforeLeavingCancelStaysOkFinishesAndClearsAds() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        // The first back press only opens the exit dialog; cancel closes it and the activity keeps
        // running.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = activity.supportFragmentManager.findFragmentByTag("ExitConfirmDialog") as ExitConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ExitConfirmDialog"))

        // An ad that loads nothing and never shows, put under the exit ad key so the cache is
        // non-empty before OK.
        AdManager.getAdCache()["exit_native_ad"] = object : BaseAd("unit") {
            override fun load(activity: Activity) {}
            override fun canShow() = false
        }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = activity.supportFragmentManager.findFragmentByTag("ExitConfirmDialog") as ExitConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        assertTrue(activity.isFinishing)
        // OK finishes the activity and empties the whole ad cache, the exit ad included.
        assertTrue(AdManager.getAdCache().isEmpty())
    }

    @Test
    fun closingTheGuideFromHomeShowsTheDiscountBannerWhoseDialogCountsDownTheTimeLeft() {
        // Today's discount window is kept in the process-wide database: it opens with this test.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(App.instance).clearAllTables() }
        // Resets the process-wide countdown so a value left by an earlier test cannot show the
        // banner.
        LazyServices.discountCountdown.value = null
        activateRemoteSubscriptions()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        val banner = activity.binding.appBarMain.discountCl
        shadowOf(Looper.getMainLooper()).idle()
        // Before the guide is closed, the banner is hidden.
        assertEquals(View.GONE, banner.visibility)

        // Home's membership banner opens the guide; closing it opens today's discount window.
        (activity.supportFragmentManager.findFragmentByTag("f0") as app.home.HomeFragment).binding!!.membershipGuideCl.performClick()
        // The guide is built from the intent Home just started, so it opens with what Home put in
        // it.
        val guide = Robolectric.buildActivity(MembershipGuideActivity::class.java, shadowOf(activity).nextStartedActivity).setupForTest()
        guide.requireViewById<View>(R.id.close_aciv).performClick()
        // Waits in real time until the guide finishes and Home shows the banner.
        waitOnMain { guide.isFinishing && banner.visibility == View.VISIBLE }

        // The dialog counts down the window; closed and reopened a minute later, it shows a minute less.
        val minutes = (1..2).map {
            banner.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val dialog = activity.supportFragmentManager.findFragmentByTag("LimitDiscountDialog") as LimitDiscountDialog
            val shown = dialog.binding!!.tvHours.text.toString() + ":" + dialog.binding!!.tvMinutes.text
            dialog.binding!!.closeView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            shown
        }
        // From 01:59 to 01:58: the minute idled between the rounds comes off the time left.
        assertEquals(listOf("01:59", "01:58"), minutes)
    }
}
