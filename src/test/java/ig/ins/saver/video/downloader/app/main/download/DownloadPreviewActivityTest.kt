/*
 * Tests the download preview against a post written straight into Room with one photo and one
 * video item, each pointing at a small file in the cache directory. Each test seeds the database
 * through save. Then open starts the preview the way Home does: it takes back the intent
 * HomeActivity started and builds the preview activity from it. It waits for both pager pages,
 * moves to the video page and waits for that page's player. One test checks the caption, the dot
 * count and the path each page receives. The other checks what back releases and what it starts.
 */
package ig.ins.saver.video.downloader.app.main.download

import app.home.destroyTestScreens
import app.home.setupForTest
import android.content.Intent
import com.lib.seeding.membership.billing.waitOnMain
import android.os.Looper
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewer.PhotoViewerFragment
import viewer.VideoViewerFragment

/** The preview (job 6) of a post saved in Room as a finished download, one photo and one video file on disk. */
@RunWith(RobolectricTestRunner::class)
class DownloadPreviewActivityTest {
    private val app get() = App.instance
    /**
     * Getters, so each read builds the path against App.instance's cache directory; save writes
     * these two fixed names on every run.
     */
    private val photo get() = File(app.cacheDir, "preview-a.jpg")
    private val video get() = File(app.cacheDir, "preview-b.mp4")

    /**
     * Clearing all tables before and after keeps one test's posts out of the next.
     */
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }

    @After
    fun tearDown() {
        destroyTestScreens()
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /**
     * Inserts a user, then one media row for the post url captioned "Sunny #day", then one item
     * per file with the file's path as its stored location. Returns the media id the repository
     * gives back, which open passes to the launcher.
     */
    private fun save(): Long = runBlocking(Dispatchers.IO) {
        val repo = app.mediaRepository
        val userId = app.userRepository.insertUser(InsUser(0, 0, "", "", 0, "alice", "42", "Alice", "", false, 1L, 1L))
        val mediaId = repo.insertMedia(InsMedia(0, userId, "alice", "42", "", "photo", "https://www.instagram.com/p/abc/", "", "Sunny #day", 0, 0L, false, 1L, 1L, 0, -1L, false, 0, ""))
        // Both files must exist before the items point at them; the tests compare only paths,
        // never these bytes.
        photo.writeBytes(ByteArray(16))
        video.writeBytes(ByteArray(16))
        // Photo first, then video: open moves the pager to page 1 and waits for a video page
        // there.
        for ((file, type) in listOf(photo to "photo", video to "video")) {
            repo.insertItem(InsMediaItem(0, mediaId, file.name, "alice", "42", "", file.path, 0, type, true, 0, 1L, 1L, 0, 0, -1L, -1L, "", "", "", "", false))
        }
        mediaId
    }


    /** Launches the preview of [mediaId] from Home, as the home card does, and shows its video page. */
    private fun open(mediaId: Long): DownloadPreviewActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        // Robolectric records a started activity instead of running it, so the intent is read back
        // and used to build the preview by hand.
        DownloadPreviewActivity.DownloadPreviewLauncher.launch(home, mediaId)
        val intent = shadowOf(home).nextStartedActivity
        val preview = Robolectric.buildActivity(DownloadPreviewActivity::class.java, intent).setup().get()
        // The pages arrive after an asynchronous load, so the pager is moved only once both exist;
        // false skips the smooth scroll.
        waitOnMain { preview.binding.viewPager.adapter?.itemCount == 2 }
        preview.binding.viewPager.setCurrentItem(1, false)
        waitOnMain { preview.supportFragmentManager.fragments.any { it is VideoViewerFragment && it.player != null } }
        return preview
    }

    /**
     * single() fails the test if zero or more than one video page is attached.
     */
    private fun videoPage(preview: DownloadPreviewActivity) =
        preview.supportFragmentManager.fragments.filterIsInstance<VideoViewerFragment>().single()

    @Test
    fun aSavedPostShowsItsPhotoAndVideoPagesWithDotsAndCaptionAndPlaysTheVideoFile() {
        val preview = open(save())
        assertEquals("Sunny #day", preview.binding.textView.text.toString())
        assertEquals(2, preview.binding.indicator.pager!!.count)
        val photoPage = preview.supportFragmentManager.fragments.filterIsInstance<PhotoViewerFragment>().single()
        // The photo page gets the file path unchanged as its media argument.
        assertEquals(photo.path, photoPage.requireArguments().getString("key_media_uri"))
        assertNotNull(photoPage.view)
        val player = videoPage(preview).player!!
        assertEquals(video.path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("https://www.instagram.com/p/abc/", videoPage(preview).requireArguments().getString("key_source_url"))
    }

    @Test
    fun backReleasesThePlayersAndEverySecondTimeADayOpensTheMembershipGuide() {
        val mediaId = save()
        for (time in 1..2) {
            val preview = open(mediaId)
            val page = videoPage(preview)
            preview.onBackPressedDispatcher.onBackPressed()
            waitOnMain { preview.isFinishing }
            // By the time the activity is finishing, the video page has already dropped its
            // player.
            assertNull(page.player)
            // nextStartedActivity is null when nothing was started, hence the nullable type.
            val next: Intent? = shadowOf(preview).nextStartedActivity
            if (time == 1) {
                assertNull(next)
            } else {
                assertEquals(MembershipGuideActivity::class.java.name, next!!.component!!.className)
                assertEquals("player", next.getStringExtra("key_from"))
            }
        }
    }
}
