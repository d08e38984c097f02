package app.home

import app.data.model.InsUser
import app.download2.DownloadHelper
import app.download2.startWorkManager
import java.time.Duration
import android.app.Activity
import android.content.ClipData
import com.lib.seeding.membership.billing.waitOnMain
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity
import ig.ins.saver.video.downloader.app.main.home.HowActivity
import ig.ins.saver.video.downloader.app.user.UserPageActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rating.ReviewDialog
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServers

/** Screens the running test built: Home observes the app-wide download flag and the process outlives a test, so each test's teardown destroys them. */
private val testScreens = mutableListOf<ActivityController<*>>()

/** Sets the screen up as [setup] does, and keeps it for [destroyTestScreens]. */
fun <T : Activity> ActivityController<T>.setupForTest(): T = setup().also { testScreens += it }.get()

fun destroyTestScreens() {
    testScreens.forEach { it.pause().stop().destroy() }
    testScreens.clear()
}

/**
 * The Home tab (job 4's start): HomeActivity hosts HomeFragment; a link pasted from the clipboard
 * fills the link field and opens the parser dialog, which parses it against the Instagram
 * replacement and hands the post to the download.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app get() = App.instance

    @Before
    fun setUp() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        startWorkManager()
        // The download flag is process-wide as well: downloads in earlier tests leave it set, and Home would act on it at once.
        DownloadHelper.loadingLiveData.value = false
    }

    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    private fun open(): HomeFragment {
        // The Home tab is the pager's first page (FragmentStateAdapter tags it "f0").
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    }


    private fun dialogOf(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentByTag("ParsingAndDownloadDialog")

    @Test
    fun aPastedPostLinkFillsTheFieldOpensTheParserDialogAndReachesTheDownload() {
        val url = "https://www.instagram.com/p/CpairC3/"
        // Four users were saved before; the post's user is new (the database is process-wide).
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(app).clearAllTables()
            listOf("a", "b", "c", "d").forEachIndexed { n, name -> app.userRepository.insertUser(InsUser(0, 0, "", "", 0, name, "", "", "", false, n + 1L, n + 1L)) }
        }
        val home = open()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", url))
        var dialogSeen = false
        // The dialog may open and close within one turn of the looper: note it as it is attached.
        home.requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                dialogSeen = dialogSeen || f.tag == "ParsingAndDownloadDialog"
            }
        }, false)
        home.binding!!.btnPasteWrapper.performClick()
        // The dialog parses through the activity's LinkViewModel and hands the post to the download (2000).
        waitOnMain {
            home.homeViewModel.stateList.any { it.type == 2000 }
        }
        assertTrue(dialogSeen)
        assertEquals(url, home.binding!!.etLink.text.toString())
        val task = home.homeViewModel.stateList.first { it.type == 2000 }.task
        val rows = runBlocking(Dispatchers.IO) { app.mediaRepository.getMediaWithItems(task.igMedia.mediaId) }
        assertEquals(url, rows.media.sourceUrl)
        assertEquals(listOf("photo", "video"), rows.itemList.map { it.insType })
        assertEquals(task, home.homeViewModel.parsedResultFlow.value)
        // Once its download is done, the home card shows the post's user.
        waitOnMain { home.binding!!.loadingLayout.visibility == android.view.View.VISIBLE }
        assertEquals("river.walks", home.binding!!.tvPreviewUsername.text.toString())
        // Once the download is done, the card's play button opens the saved post's preview.
        val started = shadowOf(home.requireActivity())
        waitOnMain {
            home.binding!!.btnPreviewPlay.performClick()
            started.peekNextStartedActivity()?.component?.className == DownloadPreviewActivity::class.java.name
        }
        assertEquals(task.igMedia.mediaId, started.nextStartedActivity.getLongExtra("key_ins_media_id", -2))
        // Newly saved, the post's user leads the four recent users; tapping an avatar opens the saved users' pages on that user.
        waitOnMain { home.recentAdapter.run { (0 until itemCount).map { getItemOrNull(it)!!.username } } == listOf("river.walks", "d", "c", "b") }
        val avatars = home.binding!!.insUserRecyclerView
        waitOnMain { avatars.childCount > 1 }
        avatars.getChildAt(1).performClick()
        val userPage = started.nextStartedActivity
        assertEquals(UserPageActivity::class.java.name, userPage.component!!.className)
        val pages = Robolectric.buildActivity(UserPageActivity::class.java, userPage).setupForTest().binding
        waitOnMain { pages.userTabLayout.tabCount == 5 && pages.pager.currentItem == 1 }
        assertEquals(1, pages.userTabLayout.selectedTabPosition)
    }

    /** After a download from the parser dialog, Home asks for a rating once the dialog is gone and Home is back in view. */
    @Test
    fun aFinishedDownloadOpensTheReviewWhenHomeIsBackInView() {
        val home = open()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/CpairC3/"))
        home.binding!!.btnPasteWrapper.performClick()
        waitOnMain { home.binding!!.loadingLayout.visibility == android.view.View.VISIBLE }
        // The user closes the dialog, unless it has closed by itself.
        dialogOf(home.requireActivity())?.requireView()?.findViewById<android.view.View>(R.id.close_view)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The user looks at the Downloads tab and comes back to Home (HomeActivity's tabs switch pages without scrolling).
        val pager = home.requireActivity().findViewById<ViewPager2>(R.id.view_pager)!!
        // Each tab shows for a second: the pager lays out its page, and moves Home's lifecycle, on the display's frames.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitOnMain { home.childFragmentManager.findFragmentByTag(ReviewDialog.TAG) != null }
    }

    @Test
    fun anUnsupportedLinkShowsTheInvalidTipAndOpensNoDialog() {
        val home = open()
        home.binding!!.etLink.setText("https://example.com/p/CpairC3/")
        home.binding!!.btnDownloadWrapper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.input_url_invalid), ShadowToast.getTextOfLatestToast())
        assertNull(dialogOf(home.requireActivity()))

        // The same on the clipboard: the paste button tells the same tip.
        ShadowToast.reset()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", "not a link"))
        home.binding!!.btnPasteWrapper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNull(dialogOf(home.requireActivity()))

        // "How to download?" opens the how-to guide.
        home.binding!!.btnHow.performClick()
        assertEquals(HowActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component!!.className)
    }
}
