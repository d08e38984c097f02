package ig.ins.saver.video.downloader.app.main.download

import app.home.destroyTestScreens
import app.home.setupForTest
import android.content.ClipData
import android.content.ClipboardManager
import app.download2.startWorkManager
import app.home.HomeFragment
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.CountDownLatch
import stubs.server.StandInServers
import com.lib.seeding.membership.billing.waitOnMain
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.adcache.AdManager
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import java.io.File
import android.os.Build
import org.robolectric.util.ReflectionHelpers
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
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * The Downloads tab (job 5) on posts saved in Room as a finished download leaves them: items whose
 * downloadLocalPath is a content:// uri of shared storage, a folder-backed provider here; and on
 * posts pasted on Home and downloaded from the Instagram replacement.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadEntryTest {
    private val app get() = App.instance

    /** Shared storage: a query finds a uri's file while it exists; delete removes it. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_id")).apply { if (fileOf(context!!, uri).exists()) addRow(arrayOf(1)) }
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = if (fileOf(context!!, uri).delete()) 1 else 0
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun getType(uri: Uri) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // The database is process-wide; start from no posts, whatever ran before.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
        // Ads are on, as in a fresh process (an earlier test's click cap may have switched them off).
        AdManager.vipState.value = false
    }

    @After
    fun tearDown() {
        destroyTestScreens()
        StandInServers.stop()
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /** Saves a post as a finished download leaves it: downloadStatus 0, each item with its file. */
    private fun save(caption: String, updatedAt: Long, vararg names: String): Long = runBlocking(Dispatchers.IO) {
        val repo = app.mediaRepository
        val userId = app.userRepository.insertUser(InsUser(0, 0, "", "", 0, "alice", "42", "Alice", "", false, 1L, 1L))
        val mediaId = repo.insertMedia(InsMedia(0, userId, "alice", "42", "", "photo", "https://www.instagram.com/p/$updatedAt/", "", caption, 0, 0L, false, 1L, updatedAt, 0, -1L, false, 0, ""))
        for (name in names) {
            val uri = "content://media/external/images/media/$name"
            fileOf(app, Uri.parse(uri)).writeText(name)
            // Before Android 10 a download also leaves the item's file in the app's storage.
            val file = File(app.filesDir, name).apply { writeText(name) }.path
            repo.insertItem(InsMediaItem(0, mediaId, name, "alice", "42", "", uri, 0, "photo", true, 0, 1L, 1L, 0, 0, -1L, -1L, "", file, "", "", false))
        }
        mediaId
    }


    private fun open(): DownloadEntry {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        // The Downloads list is the pager's third tab (FragmentStateAdapter tags it "f2").
        activity.binding.appBarMain.tabLayout.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("f2") as DownloadEntry
    }

    /** Clicks the row at [position] and returns the dialog that opened, if any. */
    private fun click(entry: DownloadEntry, position: Int): DialogFragment? {
        entry.binding.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        entry.binding.list.layout(0, 0, 1080, 1920)
        entry.binding.list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return entry.childFragmentManager.findFragmentByTag("DownloadItemMoreDialog") as DialogFragment?
    }

    private fun press(dialog: DialogFragment, id: Int) {
        dialog.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedPostsAreListedNewestFirstAndTheirOptionsShareCopyAndDelete() {
        val older = save("First", 100L, "a1")
        val newer = save("Nice #cat and #dog_2!", 200L, "b1", "b2")
        val entry = open()
        waitOnMain { entry.adapter.itemCount == 2 && entry.adapter.items.sumOf { it.itemList.size } == 3 }
        assertEquals(listOf(newer, older), entry.adapter.items.map { it.media.mediaId })
        assertEquals(View.GONE, entry.binding.group.visibility)

        press(click(entry, 0)!!, R.id.btn_share)
        val chooser = shadowOf(entry.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        assertEquals(listOf("content://media/external/images/media/b1", "content://media/external/images/media/b2"),
            send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })

        // Repost hands the same files to Instagram alone.
        press(click(entry, 0)!!, R.id.btn_repost)
        @Suppress("DEPRECATION")
        val repost = shadowOf(entry.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", repost.`package`)
        @Suppress("DEPRECATION")
        assertEquals(send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM), repost.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))

        // Before Android 10 the repost hands Instagram the files through the app's file provider, still as a stream list.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try { press(click(entry, 0)!!, R.id.btn_repost) } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        @Suppress("DEPRECATION")
        val files = shadowOf(entry.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals(listOf("content://ins.freevideodownload.pro.provider/files/b1", "content://ins.freevideodownload.pro.provider/files/b2"),
            files.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.map { it.toString() })

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        press(click(entry, 0)!!, R.id.btn_copy_caption)
        assertEquals("Nice #cat and #dog_2!", clipboard.primaryClip!!.getItemAt(0).text.toString())
        press(click(entry, 0)!!, R.id.btn_copy_hashtag)
        assertEquals("#cat #dog_2 ", clipboard.primaryClip!!.getItemAt(0).text.toString())

        press(click(entry, 0)!!, R.id.btn_delete_file)
        val confirm = entry.childFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DialogFragment
        press(confirm, R.id.btn_delete)
        // The media row goes first, then each item's file and row, off the main thread.
        val b2 = fileOf(app, Uri.parse("content://media/external/images/media/b2"))
        waitOnMain { entry.adapter.itemCount == 1 && !b2.exists() && runBlocking(Dispatchers.IO) { app.mediaRepository.itemDao.getAll().size == 1 } }
        assertEquals(older, entry.adapter.getItem(0)!!.media.mediaId)
        assertFalse(fileOf(app, Uri.parse("content://media/external/images/media/b1")).exists())
        assertTrue(fileOf(app, Uri.parse("content://media/external/images/media/a1")).exists())
        runBlocking(Dispatchers.IO) {
            assertNull(app.mediaRepository.getMediaWithItems(newer))
            assertEquals(listOf("a1"), app.mediaRepository.itemDao.getAll().map { it.insItemId })
        }
    }

    /** Pastes a link on Home, which parses it in the parser dialog and saves the post for its download. */
    private fun download(home: HomeFragment, url: String): String {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", url))
        home.binding!!.btnPasteWrapper.performClick()
        waitOnMain { home.homeViewModel.stateList.any { it.type == 2000 && it.sourceUrl == url } }
        return url
    }

    @Test
    fun theEmptyGroupShowsWithoutPostsAPostStillDownloadingAnswersTheTipDownloadsListNewestFirstAPhotoWithVideoRepostsAsVideoAndAdsOffEmptyTheAdSlot() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        val gate = CountDownLatch(1)
        startWorkManager(gate)
        val entry = open()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, entry.binding.group.visibility)
        assertEquals(View.GONE, entry.binding.list.visibility)

        // A post pasted on Home is saved while its download's work waits: a tap only tells the tip.
        val home = entry.requireActivity().supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        val photo = download(home, "https://www.instagram.com/p/CphotoA1/")
        // Room may list the post before its item row lands; wait for both.
        waitOnMain { entry.adapter.items.singleOrNull()?.itemList?.isNotEmpty() == true }
        assertEquals(View.VISIBLE, entry.binding.list.visibility)
        assertEquals(View.GONE, entry.binding.group.visibility)
        assertNull(click(entry, 0))
        assertEquals(app.getString(R.string.download_continue_tips), ShadowToast.getTextOfLatestToast())
        assertNull(entry.viewModel.selectedItem.value)

        // Once done, a photo + video post downloaded after it is listed first and reposts as a video.
        gate.countDown()
        // The parser dialog closes itself once the download is done (the looper's clock moves its animations).
        waitOnMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            entry.adapter.items.singleOrNull()?.media?.downloadStatus == 0 && entry.parentFragmentManager.findFragmentByTag("ParsingAndDownloadDialog") == null
        }
        val pair = download(home, "https://www.instagram.com/p/CpairC3/")
        waitOnMain { entry.adapter.items.count { it.media.downloadStatus == 0 } == 2 }
        assertEquals(listOf(pair, photo), entry.adapter.items.map { it.media.sourceUrl })
        press(click(entry, 0)!!, R.id.btn_repost)
        @Suppress("DEPRECATION")
        assertEquals("video/mp4", shadowOf(entry.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // Ads switched off (AdManager.vipState, as BaseAd sets it) empty the ad slot.
        entry.binding.adContainer.addView(View(app))
        AdManager.vipState.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, entry.binding.adContainer.childCount)
        AdManager.vipState.value = false
    }

    /** Home's check finds the data partition full (Robolectric's has no free blocks), then 400 MB free. */
    @Test
    fun theStorageBannerShowsWhileFreeSpaceIsBelowTheCheckLine() {
        val activity = open().requireActivity()
        val banner = { (activity.supportFragmentManager.findFragmentByTag("f2") as DownloadEntry).binding.storageLessLayout.visibility }
        waitOnMain { banner() == View.VISIBLE }
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200_000, 100_000, 100_000)
        // Home checks again each time it is back in view.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        for (page in listOf(0, 2)) {
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        waitOnMain { banner() == View.GONE }
    }

    companion object {
        fun fileOf(context: Context, uri: Uri) = File(context.cacheDir, "media-" + uri.lastPathSegment)
    }
}
