/*
 * Runs LinkViewModel's parse and download under Robolectric against the servers that
 * StandInServers starts from instagram/data.json. WorkManager is started first so that queued
 * downloads can be counted. The parse helper launches a parse job and pumps the main looper until
 * the job completes. The download helper then calls startDownload and polls until the state leaves
 * 1007. Room tables are cleared after each test, so only a link stored within the same test makes
 * a later parse end in 3000.
 */
package app.home

import app.download2.startWorkManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.dialog.parser.DownloadRequest
import app.dialog.parser.VipParsingDialog
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.download.DownloadWorker
import ins.freevideodownload.pro.R
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Job 4's parsing half: a parser dialog drives LinkViewModel, which parses the link against the
 * Instagram replacement holding instagram/data.json; the dialog starts the download of the parsed
 * post (state 1007), and its user, media and items land in Room and go to DownloadEnqueuer. The
 * other tests drive LinkViewModel as the dialog does.
 */
@RunWith(RobolectricTestRunner::class)
class LinkParseJobTest {
    /**
     * A getter, so every use reads App.instance at the moment it is called instead of holding one
     * captured value.
     */
    private val app get() = App.instance
    /**
     * Shared prefix of every media URL the parsed items are expected to carry.
     */
    private val media = "https://scontent.cdninstagram.com/v/"
    private lateinit var viewModel: LinkViewModel

    @Before
    fun setUp() {
        // The servers start before the view model exists. The !! fails setUp at once if the data
        // file is missing from the test resources.
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        // Must run before anything is enqueued, because downloadWorks reads
        // WorkManager.getInstance for this app.
        startWorkManager()
        // A standalone model that belongs to no ViewModelStore. The dialog test replaces it with
        // the activity-scoped one.
        viewModel = factory().create(LinkViewModel::class.java)
    }

    /**
     * The same factory builds the standalone model and, through ViewModelProvider, the model the
     * dialog shares with its activity.
     */
    private fun factory() = ViewModelFactory(app, app.provideAppRepository(), app.provideMediaRepository(), app.provideBillingClientLifecycle())

    @After
    fun tearDown() {
        StandInServers.stop()
        // clearAllTables is run on Dispatchers.IO because Room rejects this call on the main
        // thread.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /** Parses as a dialog opened at openedAt does, and returns the state the parse ended in. */
    private fun parse(url: String, openedAt: Long): DownloadRequest {
        // The job's results are posted to the main looper, so the loop idles it and sleeps to let
        // background work move on.
        val job = viewModel.launchParseTask(app, url, openedAt)
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! relies on the parse having published a state by the time its job completes.
        return viewModel.stateFlow.value!!
    }

    /** What the dialog does with a 1007 state: start the download, which ends in 2000 with its task. */
    private fun download(state: DownloadRequest): DownloadRequest {
        // The state's own sourceUrl, meta and timestamp are passed back, just as the dialog hands
        // on a 1007 state.
        viewModel.startDownload(state.sourceUrl, state.meta, state.timestamp)
        val deadline = System.currentTimeMillis() + 20000
        // Stops after 20 s and returns whatever state is current, so a stuck download shows up as
        // a failed type assertion in the caller.
        while (viewModel.stateFlow.value!!.type == 1007 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return viewModel.stateFlow.value!!
    }

    /**
     * Counts every WorkInfo tagged with DownloadWorker's class name, finished ones included, so
     * tests compare against a count taken beforehand.
     */
    private fun downloadWorks() = WorkManager.getInstance(app).getWorkInfosByTag(DownloadWorker::class.java.name).get().size

    @Test
    fun twoItemPostIsParsedThroughTheParserDialogStoredAndHandedToTheDownload() {
        val url = "https://www.instagram.com/p/CpairC3/?igshid=abc"
        // setup() takes the activity to resumed, so the dialog's transaction can run once the
        // looper is idled.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val before = downloadWorks()
        // The link reaches the dialog only through its "source_url" argument.
        VipParsingDialog().apply { arguments = bundleOf("source_url" to url) }
            .show(activity.supportFragmentManager, "VipParsingDialog")
        // The dialog shares the activity's LinkViewModel; it parses, downloads the post (1007) and closes.
        viewModel = ViewModelProvider(activity, factory())[LinkViewModel::class.java]
        val deadline = System.currentTimeMillis() + 20000
        // Polls the shared model until it reaches 2000, pumping the main looper so the dialog's
        // parse and download can progress, with a 20 s limit.
        while (viewModel.stateFlow.value?.type != 2000 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val started = viewModel.stateFlow.value!!
        assertEquals(2000, started.type)
        // A null lookup shows the dialog dismissed itself after starting the download.
        assertNull(activity.supportFragmentManager.findFragmentByTag("VipParsingDialog"))
        // The stored rows are found by the media id of the task carried in the 2000 state.
        val rows = runBlocking(Dispatchers.IO) { app.mediaRepository.getMediaWithItems(started.task.igMedia.mediaId) }
        assertEquals(url, rows.media.sourceUrl)
        assertEquals("Two views", rows.media.describe)
        assertEquals("river.walks", rows.user.username)
        assertEquals("5101", rows.user.ownerId)
        assertEquals(listOf("photo", "video"), rows.itemList.map { it.insType })
        // Items keep the post's order: the photo 7104.jpg first, then the video 7105.mp4.
        assertEquals(listOf(media + "t51.2885-15/7104.jpg", media + "t50.2886-16/7105.mp4"), rows.itemList.map { it.downloadUrl })
        // DownloadEnqueuer hands the link to DownloadWorker through WorkManager.
        assertEquals(before + 1, downloadWorks())
    }

    @Test
    fun reelAndStoryLinksParseIntoTheirVideo() {
        // Distinct openedAt values (1L, 2L) mark separate parses, as separate dialog openings
        // would.
        val reel = parse("https://www.instagram.com/reel/CreelB2/", 1L).meta
        assertEquals(media + "t50.2886-16/7102.mp4", reel.items.single().userName)
        // For this reel the caption "River run" sits in meta.meta.uri.
        assertEquals("River run", reel.meta.uri)

        // A story link carries no shortcode, yet it still ends in 1007 with the story's video.
        val story = parse("https://www.instagram.com/stories/river.walks/8101/", 2L)
        assertEquals(1007, story.type)
        assertEquals(media + "t50.2886-16/8101.mp4", story.meta.items.single().userName)
        assertEquals("river.walks", story.meta.profile.username)
    }

    @Test
    fun aRepeatedLinkIsTurnedAwayWithItsMessage() {
        val url = "https://www.instagram.com/p/CphotoA1/"
        // The first parse and download store the link in Room, which is what makes the next parse
        // a repeat.
        assertEquals(2000, download(parse(url, 1L)).type)

        val again = parse(url, 2L)
        // The second parse of the same link ends in 3000 and raises the repeat toast.
        assertEquals(3000, again.type)
        assertEquals(app.getString(R.string.download_repeat_tips), ShadowToast.getTextOfLatestToast())
        // An empty linkCache shows the turned-away link is not kept as in flight.
        assertTrue(viewModel.linkCache.isEmpty())
    }

    @Test
    fun aStoredLinkOnTheClipboardIsMarkedRepeatedAndToldOnlyOutsideAResume() {
        val url = "https://www.instagram.com/p/CphotoA1/"
        val seen = mutableListOf<Pair<String, Boolean>>()
        // Each check waits up to 5 s for the callback to add a new entry to seen, idling the main
        // looper meanwhile.
        fun check(link: String, fromResume: Boolean) {
            viewModel.checkFromClipboard(link, fromResume, { l, repeated -> seen.add(l to repeated) }, app)
            val deadline = System.currentTimeMillis() + 5000
            val count = seen.size
            while (seen.size == count && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Before any download the link is not in Room, so the callback reports it as not repeated.
        check(url, false)
        assertEquals(url to false, seen.last())
        assertEquals(2000, download(parse(url, 1L)).type)

        // The toast is cleared so that the null check below sees only what the resume check shows.
        ShadowToast.reset()
        // From a resume, the stored link is reported as repeated but no toast appears.
        check(url, true)
        assertEquals(url to true, seen.last())
        assertNull(ShadowToast.getTextOfLatestToast())
        // Outside a resume, the same link is reported as repeated and the repeat toast is shown.
        check(url, false)
        assertEquals(url to true, seen.last())
        assertEquals(app.getString(R.string.download_repeat_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownPostEndsWithoutAPostAndFreesTheLink() {
        val url = "https://www.instagram.com/p/Cmissing0/"
        val state = parse(url, 3L)
        // An unknown post ends in 1006 with no meta.
        assertEquals(1006, state.type)
        assertNull(state.meta)
        // The failed link is published on chainingUrlData, and linkCache is left empty.
        assertEquals(url, viewModel.chainingUrlData.value)
        assertTrue(viewModel.linkCache.isEmpty())
    }
}
