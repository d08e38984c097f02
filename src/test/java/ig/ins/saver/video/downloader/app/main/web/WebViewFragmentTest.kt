package ig.ins.saver.video.downloader.app.main.web

import app.home.destroyTestScreens
import app.home.setupForTest
import app.download2.startWorkManager
import android.net.Uri
import android.os.Looper
import com.lib.seeding.membership.billing.waitOnMain
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.download2.DownloadEnqueuer
import app.download2.DownloadJobTest.MediaProvider
import app.download3.DownloadTask
import app.instagram.dialog.LoginDialogFragment
import app.parser.ParserViewModel
import app.ui.dialog.ShowSelectionDialog
import com.google.android.gms.internal.ads.bb_2
import com.liulishuo.okdownload.OkDownload
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.download.DownloadManager
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import stubs.server.StandInServers

/**
 * The browser tab (job 8) and the Instagram login / logout (job 9) in HomeActivity. Robolectric's
 * WebView runs no page, so the test calls the JS bridge as the page would and sets the cookie as
 * Instagram's login page leaves it. The Instagram replacement's media host serves the items' bytes.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private val app get() = App.instance
    /**
     * Carries the same shortcode as the post JSON; the test finds the queued task by this url.
     */
    private val postUrl = "https://www.instagram.com/p/WEB1/"

    /**
     * Every display and video url in the post starts with this prefix.
     */
    private val cdn = "https://scontent.cdninstagram.com/v/"

    /** A two-item post (a photo and a video) as Instagram's web graphql gives its media node. */
    private val post = """{"shortcode":"WEB1","owner":{"id":"42","username":"alice","full_name":"Alice","profile_pic_url":"https://cdn.example/a.jpg"},
        "display_url":"${cdn}t51.2885-15/7104.jpg","is_video":false,"taken_at_timestamp":1700000000,
        "edge_media_to_caption":{"edges":[{"node":{"text":"Two of them"}}]},
        "edge_sidecar_to_children":{"edges":[
          {"node":{"id":"11","is_video":false,"display_url":"${cdn}t51.2885-15/7104.jpg"}},
          {"node":{"id":"12","is_video":true,"display_url":"${cdn}t51.2885-15/7105.jpg","video_url":"${cdn}t50.2886-16/7105.mp4"}}]}}"""

    @Before
    fun setUp() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // Nulling both downloaders' static instances makes the next use build new ones for this
        // test's app instead of reusing an earlier test's.
        DownloadManager.instance = null
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // A device starts the manifest's providers with the app; the startup one starts WorkManager.
        startWorkManager()
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        // The session cookie set by the login test must not carry over into the next test.
        CookieManager.getInstance().removeAllCookies(null)
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /**
     * Runs every task posted to the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun openBrowserTab(activity: HomeActivity): WebViewFragment {
        // The browser is the pager's second tab (FragmentStateAdapter tags it "f1").
        activity.binding.appBarMain.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("f1") as WebViewFragment
    }

    @Test
    fun aPostThePageReportsOpensTheSelectionAndTheChosenItemsAreSavedAndDownloaded() {
        val web = openBrowserTab(Robolectric.buildActivity(HomeActivity::class.java).setupForTest())
        // Robolectric's WebView shadow returns the object registered under the bridge name, which
        // the test calls as the page's script would.
        val bridge = shadowOf(web.webSettings.webView).getJavascriptInterface(WebViewFragment.JS_BRIDGE) as DetectInstaHolder
        bridge.receiveJsParseResult(post)
        idle()
        // Then a video the page plays from a blob, which joins the post's items.
        bridge.sendBlobData("${cdn}t51.2885-15/8101.jpg", "${cdn}t50.2886-16/8101.mp4")
        idle()

        val dialog = web.childFragmentManager.findFragmentByTag("ShowSelectionDialog") as ShowSelectionDialog
        // Three items, all ticked: the photo has no video url, then the post's video, then the
        // blob video appended after it.
        assertEquals(listOf("", "${cdn}t50.2886-16/7105.mp4", "${cdn}t50.2886-16/8101.mp4"), dialog.adapter.items.map { it.videoUrl })
        assertEquals(listOf(true, true, true), dialog.adapter.items.map { it.isChecked })
        val list = dialog.binding!!.recyclerView
        // The list is measured and laid out at a phone size so it binds its rows; without layout
        // findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The user unticks the photo and downloads the videos.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_item_check)!!.performClick()
        // Unticking one of three leaves two, and the count shows in the button label.
        assertEquals("Download(2)", dialog.binding!!.btnDownload.text.toString())
        dialog.binding!!.btnDownload.performClick()

        // A lambda, so each check reads pendingDownloads afresh until the task for this post
        // appears.
        val pending = { DownloadEnqueuer.pendingDownloads.values.filterIsInstance<DownloadTask>().firstOrNull { it.igMedia.sourceUrl == postUrl } }
        waitOnMain { pending() != null }
        val task = pending()!!
        assertEquals("Web", task.downloadFrom)
        assertEquals("alice", task.mediaInfo.username)
        // Only the two ticked video urls reach the task, in list order.
        assertEquals(listOf("${cdn}t50.2886-16/7105.mp4", "${cdn}t50.2886-16/8101.mp4"), task.igMediaItemList.map { it.downloadUrl })
        assertNull(web.childFragmentManager.findFragmentByTag("ShowSelectionDialog"))
        // Both videos are saved with the bytes the media host serves.
        val rows = { runBlocking(Dispatchers.IO) { app.mediaRepository.getMediaWithItems(task.igMedia.mediaId).itemList } }
        // Every item row with downloadProgress 0 is the sign that both downloads have finished.
        waitOnMain { rows().all { it.downloadProgress == 0 } }
        // Each saved file is read back from cacheDir under "media-" plus its uri's last segment
        // and compared byte for byte with the bundled resource.
        assertEquals(listOf("7102.mp4", "8101.mp4").map { javaClass.getResource("/instagram/media/$it")!!.readBytes().toList() },
            rows().map { File(app.cacheDir, "media-" + Uri.parse(it.downloadLocalPath).lastPathSegment).readBytes().toList() })
    }

    @Test
    fun theLoginPageReportsLoggedInOnceItLeavesLoginWithACookieAndLogoutClearsIt() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        val web = openBrowserTab(activity)
        val card = web.webSettings.card
        val label = card.findViewById<AppCompatTextView>(R.id.web_card_label)!!
        // With no session the card offers to log in; a click opens the login dialog.
        assertEquals("Log in", label.text.toString())
        card.performClick()
        idle()
        val login = web.childFragmentManager.findFragmentByTag("InsDoLoginDialog") as LoginDialogFragment
        val page = login.requireView().findViewById<WebView>(R.id.webView)!!
        val client = shadowOf(page).webViewClient
        val loginState = ViewModelProvider(activity)[ParserViewModel::class.java].loginState

        // A page start with no session cookie leaves loginState false.
        client.onPageStarted(page, "https://www.instagram.com/", null)
        assertFalse(loginState.value!!)
        // Sets the cookie as the login page leaves it.
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=42%3Aabc; Path=/")
        // Still on the login url, so even with the cookie the state stays false.
        client.onPageStarted(page, "https://www.instagram.com/accounts/login/?next=%2F", null)
        idle()
        assertFalse(loginState.value!!)
        // Leaving the login url with the cookie set flips the state to true, closes the dialog and
        // relabels the card.
        client.onPageStarted(page, "https://www.instagram.com/", null)
        idle()
        assertTrue(loginState.value!!)
        assertNull(web.childFragmentManager.findFragmentByTag("InsDoLoginDialog"))
        assertEquals("Log out", label.text.toString())

        // While logged in, the card opens the logout confirmation instead.
        card.performClick()
        idle()
        val logout = web.childFragmentManager.findFragmentByTag("LogoutConfirmDialog")!!
        logout.requireView().findViewById<View>(R.id.btn_sure)!!.performClick()
        idle()
        assertFalse(bb_2.f(bb_2.d()))
        assertFalse(loginState.value!!)
        assertEquals("Log in", label.text.toString())
    }
}
