/*
 * Drives UserPageActivity under Robolectric against a two-user data.json served by StandInServers.
 * setUp also starts WorkManager, registers MediaProvider under the "media" authority, and saves
 * the two users into a cleared database. open launches the activity and waits for both user tabs
 * and a UserPageFragment with a view. waitFor pumps the main looper in 50 ms steps for up to 20
 * seconds. A sessionid cookie set before open decides between the posts and stories pages and the
 * login guide. The download tests differ by VIP state: a non-VIP selection goes through
 * VipGuideDialog and a rewarded ad built by AdFactory, while a VIP selection downloads at once.
 */
package app.user

import app.download2.startWorkManager
import android.content.Intent
import android.net.Uri
import app.download2.DownloadJobTest.MediaProvider
import ig.ins.saver.video.downloader.app.main.download.DownloadEntryTest
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdFactory
import app.ads2.AdType
import app.adcache.AdManager
import ads3.AdLoadParams
import ads3.CacheHolder
import app.data.model.InsUser
import app.userparse.LiveCache
import app.core.PrefsStore
import com.android.billingclient.api.BillingClient
import ads3.AdHelper
import app.ads.loader.AdLoaderFive
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.user.UserPageActivity
import ins.freevideodownload.pro.R
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServers

/**
 * Job 7 from the app's start: two users saved through the app's DAO, UserPageActivity opened as
 * Home's avatar opens it, against the Instagram replacement (river.one: 14 posts, two stories, a
 * highlight; lake.two: one post).
 */
@RunWith(RobolectricTestRunner::class)
class SavedUserPagesTest {
    /**
     * A getter, so each use reads App.instance when it runs.
     */
    private val app get() = App.instance

    @Before
    fun setUp() {
        val media = Paths.get(javaClass.getResource("/instagram/media/7101.jpg")!!.toURI()).parent
        // These posts carry no captions, and lake.two is given an empty posts list.
        val posts = (0 until 14).joinToString(",") { """{"shortcode":"Cp$it","id":"90$it","items":[{"id":"91$it","image":"$media/7101.jpg"}]}""" }
        val users = """{"users":[
            {"id":"6001","username":"river.one","profile_pic":"$media/river.png","posts":[$posts],
             "stories":[{"id":"8201","image":"$media/7102.jpg"},{"id":"8202","image":"$media/7102.jpg","video":"$media/8101.mp4"}],
             "highlights":[{"id":"1801","title":"Trips","items":[{"id":"8301","image":"$media/7101.jpg"}]}]},
            {"id":"6002","username":"lake.two","profile_pic":"$media/river.png","posts":[]}]}"""
        // The data file goes into a fresh temporary directory, and its path is passed to the
        // servers.
        StandInServers.start(Files.write(Files.createTempDirectory("users").resolve("data.json"), users.toByteArray()))
        // WorkManager must be running before the download tests enqueue work.
        startWorkManager()
        // Registers MediaProvider under the "media" authority, so the content URIs that downloads
        // record can be resolved and read back.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        runBlocking(Dispatchers.IO) {
            // The database is process-wide; only these two users are saved, whatever ran before.
            AppDatabase.getInstance(app).clearAllTables()
            // Both users are saved with the same combined flag value.
            app.userRepository.insertUser(InsUser("", "lake.two", "6002", 8 or 128 or 256 or 1024 or 2048))
            // The short pause separates the two inserts; river.one, inserted second, is expected
            // as the first tab.
            Thread.sleep(5)
            app.userRepository.insertUser(InsUser("", "river.one", "6001", 8 or 128 or 256 or 1024 or 2048))
        }
    }

    @After
    fun tearDown() {
        StandInServers.stop()
        // Removing the cookie makes each test start logged out unless it sets sessionid itself.
        CookieManager.getInstance().removeAllCookies(null)
        // Runs on Dispatchers.IO because Room rejects clearAllTables on the main thread.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!condition()) {
            // The failure message names the condition that was being waited for.
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            // The main looper's clock moves on too, so delays on the main thread run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Opens the saved users' pages as Home's avatar does, and returns the first user's page. */
    private fun open(): Pair<UserPageActivity, UserPageFragment> {
        // A plain intent with no extras opens the pages of every saved user.
        val activity = Robolectric.buildActivity(UserPageActivity::class.java, Intent(app, UserPageActivity::class.java)).setup().get()
        // Two tabs means both saved users were loaded from the database.
        waitFor("user tabs") { activity.binding.userTabLayout.tabCount == 2 }
        waitFor("user page") { activity.supportFragmentManager.fragments.any { it is UserPageFragment && it.view != null } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<UserPageFragment>().first()
    }

    /**
     * content_view is the RecyclerView that a timeline fragment shows its items in.
     */
    private fun list(fragment: BasicUserTimeLineFragment) = fragment.requireView().requireViewById<RecyclerView>(R.id.content_view)

    @Test
    fun loggedInTabsPostsWithNextPageAndStories() {
        // The cookie is set before open, so the page finds a logged-in session as it builds.
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=s1")
        val (activity, page) = open()
        val tabs = activity.binding.userTabLayout
        // The tab names are read from each tab's custom view, in tab order.
        assertEquals(listOf("river.one", "lake.two"), (0 until 2).map {
            tabs.getTabAt(it)!!.customView!!.requireViewById<AppCompatTextView>(R.id.name_view).text.toString()
        })
        // With a session present, the login guide is hidden.
        assertEquals(View.GONE, page.binding!!.loginGuideCl.visibility)

        waitFor("posts page") { page.childFragmentManager.fragments.any { it is PostListFragment && it.view != null } }
        val posts = page.childFragmentManager.fragments.filterIsInstance<PostListFragment>().first()
        // The first page holds 12 of the 14 posts.
        waitFor("first 12 posts") { posts.contentAdapter.itemCount == 12 }
        // Scrolling to the end of the grid asks for the next page.
        list(posts).scrollToPosition(12)
        // The next page brings the count to all 14.
        waitFor("next page") { posts.contentAdapter.itemCount == 14 }

        // Tab 1 of the user page is the stories page.
        page.binding!!.tabLayout.getTabAt(1)!!.select()
        waitFor("stories page") { page.childFragmentManager.fragments.any { it is StoryListFragment && it.view != null } }
        val stories = page.childFragmentManager.fragments.filterIsInstance<StoryListFragment>().first()
        // river.one's two stories fill the list.
        waitFor("reel") { stories.contentAdapter.itemCount == 2 }
        assertEquals(listOf("Trips"), LiveCache.reelsCacheLive.value!!["6001"]!!.map { it.title })
    }

    @Test
    fun twoSelectedPostsAsNonVipOpenTheGuideWhoseRewardedAdDownloads() {
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=s1")
        // Maps the placement ins2_download_excitation to the rewarded unit unit-download.
        CacheHolder.getCache()["ins2_download_excitation"] = AdLoadParams("unit-download", AdType.REWARD, null)
        AdManager.providers[AdHelper.PROVIDER_NAME] = AdFactory()
        // The ad is created ahead of time and cached under its unit, with its placement set so
        // AdHelper.findAd can find it.
        AdManager.getAdCache()["unit-download"] = AdManager.providers[AdHelper.PROVIDER_NAME]!!
            .createAd(null, AdType.REWARD, "unit-download", null).apply { placement = "ins2_download_excitation" }
        val (_, page) = open()
        waitFor("posts page") { page.childFragmentManager.fragments.any { it is PostListFragment && it.view != null } }
        val posts = page.childFragmentManager.fragments.filterIsInstance<PostListFragment>().first()
        waitFor("first posts") { posts.contentAdapter.itemCount == 12 }
        val grid = list(posts)
        // Tapping a cell toggles its selection; two taps select the first two posts.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val button = posts.requireView().requireViewById<AppCompatTextView>(R.id.download_button)
        assertTrue(button.isEnabled)
        // The button label carries the selected count.
        assertEquals("Download(2)", button.text.toString())

        // Without VIP, the download button opens the guide instead of downloading.
        button.performClick()
        waitFor("guide") { posts.childFragmentManager.findFragmentByTag("DownloadAndVipGuideDialog")?.view != null }
        val guide = posts.childFragmentManager.findFragmentByTag("DownloadAndVipGuideDialog") as VipGuideDialog
        guide.binding!!.watchUnlockView.performClick()
        // The rewarded ad loads, shows and closes; then the two posts are saved and handed to the download.
        waitFor("download") { runBlocking(Dispatchers.IO) { app.mediaRepository.mediaFlow.first().size == 2 } }
        // The download came from the ad's close: the ad was shown to this dialog's callback and spent.
        val ad = AdHelper.findAd("ins2_download_excitation") as AdLoaderFive
        // The ad's showCallback is a DownloadAdCallback, and the ad can no longer be shown.
        assertTrue(ad.showCallback is DownloadAdCallback)
        assertFalse(ad.isAdAvailable())
        assertFalse(guide.isAdded)
    }

    @Test
    fun twoSelectedPostsAsVipDownloadAtOnce() {
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=s1")
        val billing = app.billingClient
        // The flag is set before the purchases are queried, so the query returns a purchase.
        BillingClient.paidForTests = true
        try {
            // The billing connection must be ready before purchases are queried.
            waitFor("billing") { billing.billingClient.isReady }
            billing.querySubscriptionPurchases()
            // isVip is a suspend call, so each poll runs it in runBlocking.
            waitFor("vip") { runBlocking { billing.isVip() } }
            val (activity, page) = open()
            waitFor("posts page") { page.childFragmentManager.fragments.any { it is PostListFragment && it.view != null } }
            val posts = page.childFragmentManager.fragments.filterIsInstance<PostListFragment>().first()
            waitFor("first posts") { posts.contentAdapter.itemCount == 12 }
            // The adapter is kept so the test can later confirm the pager was not rebuilt.
            val pages = activity.binding.pager.adapter
            // Posts 2 and 3 are selected, not 0 and 1 as in the non-VIP test.
            list(posts).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            list(posts).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            posts.requireView().requireViewById<AppCompatTextView>(R.id.download_button).performClick()
            // No guide: the download starts at once.
            assertEquals(app.getString(R.string.selection_start_download), ShadowToast.getTextOfLatestToast())
            // Each post's download finds its own task: both files are saved.
            val rows = { runBlocking(Dispatchers.IO) { app.mediaRepository.mediaFlow.first() } }
            // Waits until two rows exist and each has exactly one item whose downloadProgress
            // reads 0.
            waitFor("both files") { rows().size == 2 && rows().all { it.itemList.singleOrNull()?.downloadProgress == 0 } }
            // Every post image is 7101.jpg, so each saved file must match its bytes exactly.
            val photo = Files.readAllBytes(Paths.get(javaClass.getResource("/instagram/media/7101.jpg")!!.toURI()))
            rows().forEach { assertArrayEquals(photo, DownloadEntryTest.fileOf(app, Uri.parse(it.itemList[0].downloadLocalPath)).readBytes()) }
            // The page downloaded from stays in place: the same pages, the posts page still shown.
            assertTrue(activity.binding.pager.adapter === pages && posts.view != null)
        } finally {
            // The billing client and the prefs outlive a test's App; the next test starts non-VIP.
            BillingClient.paidForTests = false
            // Re-querying with the flag off empties purchaseFlow, so the next test's user is not
            // VIP.
            billing.querySubscriptionPurchases()
            waitFor("not vip") { billing.purchaseFlow.value?.isEmpty() == true }
            // The stored VIP flag is reset as well, since the prefs outlive the test.
            PrefsStore.getInstance().putBoolean("user_is_vip", false)
        }
    }

    @Test
    fun loggedOutShowsTheLoginGuide() {
        val (_, page) = open()
        // No cookie was set and tearDown removed earlier ones, so the guide shows and the pager
        // stays hidden.
        assertEquals(View.VISIBLE, page.binding!!.loginGuideCl.visibility)
        assertEquals(View.GONE, page.binding!!.viewPager.visibility)
    }
}
