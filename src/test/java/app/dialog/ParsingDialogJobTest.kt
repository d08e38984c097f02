package app.dialog

import app.home.destroyTestScreens
import app.home.setupForTest
import app.download2.startWorkManager
import android.os.Looper
import android.view.View
import app.dialog.parser.ParsingAndDownloadDialog
import app.download2.DownloadJobTest.MediaProvider
import com.liulishuo.okdownload.OkDownload
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.download.DownloadManager
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServers

/**
 * Job 4 through the free user's parser dialog: ParsingDialogs.show opens ParsingAndDownloadDialog
 * in HomeActivity, which parses the link against the Instagram replacement, downloads the post
 * (DownloadEnqueuer, WorkManager, OkDownload) and closes once the download is done.
 */
@RunWith(RobolectricTestRunner::class)
class ParsingDialogJobTest {
    private val app get() = App.instance

    @Before
    fun setUp() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        startWorkManager()
        // OkDownload and the manager are process-wide; each test starts them on its own application.
        DownloadManager.instance = null
        // Clearing the private static field by reflection keeps the next OkDownload user from
        // getting an instance built in an earlier test.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /**
     * One entry per close callback for a URL; it can repeat, which is why the success test
     * compares its distinct values.
     */
    private val closed = mutableListOf<String>()

    /** Opens the dialog as the Home tab does for a free user. */
    private fun open(url: String): Pair<HomeActivity, ParsingAndDownloadDialog> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        val dialog = ParsingDialogs.show(false, activity.supportFragmentManager, url, "home", { u: String -> closed.add(u); Unit })
        // Runs the queued main-thread work so the dialog's transaction is committed and its view
        // exists before the cast result is used.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog as ParsingAndDownloadDialog
    }

    /** Lets time pass on the main looper (the dialog's animations) until done holds. */
    private fun until(done: () -> Boolean) {
        // A real 30-second deadline, so check throws "timed out". Each pass moves the looper clock
        // 100 ms, running any tasks due by then, and sleeps 10 ms so background threads can
        // progress.
        val deadline = System.currentTimeMillis() + 30000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun photoPostIsParsedDownloadedAndTheDialogClosesOnSuccess() {
        val url = "https://www.instagram.com/p/CphotoA1/"
        val (activity, _) = open(url)
        until { closed.isNotEmpty() }
        assertEquals(listOf(url), closed.distinct())
        assertEquals(app.getString(R.string.download_complete_tips), ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("ParsingAndDownloadDialog"))
        // The saved row is looked up by its source URL on an IO thread, as Room needs.
        val saved = runBlocking(Dispatchers.IO) { app.mediaRepository.mediaDao.queryBySourceUrl(url) }
        assertEquals(0, saved.downloadStatus)
    }

    @Test
    fun aFailedParseOffersRetryWhichParsesAgain() {
        val url = "https://www.instagram.com/p/Cmissing0/"
        val (_, dialog) = open(url)
        val retry = dialog.requireView().findViewById<View>(R.id.retry_parsing_cl)!!
        until { retry.visibility == View.VISIBLE }

        retry.performClick()
        assertEquals(View.GONE, retry.visibility)
        // Re-counted on each poll: the first parse gives one matching entry and the retry a
        // second, so 2 with retry shown again means the retried parse also failed.
        val starts = { dialog.mainViewModel.stateList.count { it.type == 1000 && it.sourceUrl == url } }
        until { starts() == 2 && retry.visibility == View.VISIBLE }
    }
}
