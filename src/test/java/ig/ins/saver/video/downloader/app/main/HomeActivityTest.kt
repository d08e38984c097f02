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
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import app.download2.DownloadHelper
import app.download3.DownloadTask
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
import com.lib.seeding.membership.billing.waitOnMain
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import kotlinx.coroutines.Dispatchers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun tearDown() = destroyTestScreens()

    @Test
    fun homeShowsThreeTabsAndTheDownloadsBadgesFollowTheCounts() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        val tabs = activity.binding.appBarMain.tabLayout
        assertEquals(listOf("Home", "Browser", "Downloads"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title)!!.text.toString() })
        val downloads = tabs.getTabAt(2)!!.customView!!
        val count = downloads.findViewById<TextView>(R.id.downloading_count_view)!!
        val done = downloads.findViewById<View>(R.id.download_complete_view)!!

        // A task whose item has no progress yet is downloading: the badge counts it.
        val item = InsMediaItem(0, 1, "i0", "alice", "42", "u", "", null, "photo", false, 0, 1L, 1L, 0, 0, -1L, -1L, "u", "", "", "", false)
        val media = InsMedia(1, 0, "alice", "42", "u", "photo", "https://www.instagram.com/p/abc/", "", "", 0, 0L, false, 1L, 1L, -1, -1L, false, 0, "")
        val task = DownloadTask(media, InsUser(0, 0, "", "", 0, "alice", "42", "Alice", "", false, 1L, 1L), listOf(item), "Link", 0)
        DownloadHelper.taskList().value.add(task)
        try {
            DownloadHelper.taskUpdatedFlow().value = task
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, count.visibility)
            assertEquals("1", count.text.toString())
            // Its item done, nothing is downloading and the badge goes.
            item.downloadProgress = 0
            DownloadHelper.taskUpdatedFlow().value = null
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, count.visibility)
        } finally {
            DownloadHelper.taskList().value.remove(task)
        }

        DownloadCompleteObserver(activity).invoke(true)
        assertEquals(View.VISIBLE, done.visibility)
        // A null value leaves the marker as it is.
        DownloadCompleteObserver(activity).invoke(null)
        assertEquals(View.VISIBLE, done.visibility)
        DownloadCompleteObserver(activity).invoke(false)
        assertEquals(View.GONE, done.visibility)
    }

    @Test
    fun aSharedLinkGoesToTheHomeTabsLinkField() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("key_share_url", "https://www.instagram.com/p/abc/")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setupForTest()
        assertEquals(0, activity.binding.appBarMain.tabLayout.selectedTabPosition)
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentByTag("f0") as app.home.HomeFragment
        assertEquals("https://www.instagram.com/p/abc/", home.binding!!.etLink.text.toString())
        // Download parses the shared link in the parser dialog.
        home.binding!!.btnDownloadWrapper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ParsingAndDownloadDialog"))
    }

    @Test
    fun storagePermissionIsRequestedUntilBothAreHeld() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        activity.requestStoragePermission()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertNull(activity.viewModel.storagePermissionGranted.value)

        // Only one of the two granted is not enough.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(0, -1))
        assertNull(activity.viewModel.storagePermissionGranted.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(0, 0))
        assertEquals(true, activity.viewModel.storagePermissionGranted.value)
    }

    @Test
    fun backAsksBeforeLeavingCancelStaysOkFinishesAndClearsAds() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = activity.supportFragmentManager.findFragmentByTag("ExitConfirmDialog") as ExitConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ExitConfirmDialog"))

        AdManager.getAdCache()["exit_native_ad"] = object : BaseAd("unit") {
            override fun load(activity: Activity) {}
            override fun canShow() = false
        }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = activity.supportFragmentManager.findFragmentByTag("ExitConfirmDialog") as ExitConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(AdManager.getAdCache().isEmpty())
    }

    @Test
    fun closingTheGuideFromHomeShowsTheDiscountBannerWhoseDialogCountsDownTheTimeLeft() {
        // Today's discount window is kept in the process-wide database: it opens with this test.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(App.instance).clearAllTables() }
        LazyServices.discountCountdown.value = null
        activateRemoteSubscriptions()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        val banner = activity.binding.appBarMain.discountCl
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, banner.visibility)

        // Home's membership banner opens the guide; closing it opens today's discount window.
        (activity.supportFragmentManager.findFragmentByTag("f0") as app.home.HomeFragment).binding!!.membershipGuideCl.performClick()
        val guide = Robolectric.buildActivity(MembershipGuideActivity::class.java, shadowOf(activity).nextStartedActivity).setupForTest()
        guide.requireViewById<View>(R.id.close_aciv).performClick()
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
        assertEquals(listOf("01:59", "01:58"), minutes)
    }
}
