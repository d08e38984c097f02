package app.download2

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.PrefsStore
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsMediaWithItems
import app.data.model.InsUser
import app.download3.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.sun.net.httpserver.HttpServer
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.download.DownloadManager
import ig.ins.saver.video.downloader.app.download.DownloadWorker
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Starts WorkManager as the manifest's startup provider does. WorkManager and the startup initializer
 * are process-wide and outlive a test's application, so each test starts them anew on its own: a
 * scheduler made in an earlier test keeps what it read of that test's process (its default-process
 * check, cached once) and can leave later work enqueued. With a [gate], each work waits until the
 * test opens it, as on a device that has not run it yet.
 */
fun startWorkManager(gate: CountDownLatch? = null) {
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    if (gate == null) Robolectric.setupContentProvider(InitializationProvider::class.java, "ins.freevideodownload.pro.androidx-startup")
    else WorkManager.initialize(App.instance, Configuration.Builder().setExecutor { work -> thread(isDaemon = true) { gate.await(); work.run() } }.build())
}

/**
 * The download job as the app joins it: rows saved through the app's repository, DownloadEnqueuer,
 * WorkManager (started by the manifest's initializer), DownloadWorker, OkDownload, the listeners and
 * DownloadCompleteHandler. Media bytes come from a local server; MediaStore is a folder-backed
 * provider, as a device has one.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    private val photo = ByteArray(3000) { (it % 251).toByte() }
    private val video = ByteArray(70000) { (it % 13).toByte() }
    private lateinit var server: HttpServer
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val app get() = App.instance

    /** Shared storage: each insert gets a file in a folder, opened as the media provider would. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, ++count)
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "media-" + uri.lastPathSegment).apply { createNewFile() }, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        companion object { var count = 0L }
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers byte ranges as a CDN does ("bytes=0-0" first, then the whole file).
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.path
            val body = mapOf("/p.jpg" to photo, "/v.mp4" to video)[exchange.requestURI.path]
            val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
            if (exchange.requestURI.path == "/moved.jpg") {
                // A misconfigured server: a redirect with no Location, which OkDownload ends with a ProtocolException.
                exchange.sendResponseHeaders(302, -1)
            } else if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                val from = range?.get(0)?.toInt() ?: 0
                val to = range?.get(1)?.takeIf { it.isNotEmpty() }?.toInt() ?: (body.size - 1)
                // OkDownload hands the app a download's info (the offset its progress counts on from) through the main
                // looper, which runs here only between the test's polls; a device's idle main thread takes it before
                // the bytes come, so the body waits until the app has taken it (it then stores the item's length).
                if (to > 0) awaitInfoTaken(exchange.requestURI.path)
                exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${body.size}")
                exchange.sendResponseHeaders(if (range == null) 200 else 206, (to - from + 1).toLong())
                exchange.responseBody.write(body, from, to - from + 1)
            }
            exchange.close()
        }
        server.start()
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // A device starts the manifest's providers with the app; the startup one starts WorkManager.
        startWorkManager()
        // OkDownload and the manager are process-wide; each test starts them on its own application.
        DownloadManager.instance = null
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        server.stop(0)
        // The database is a process-wide singleton too; leave it empty for the next test.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /** The task last enqueued, whose items the server's bodies wait on. */
    @Volatile private var started: DownloadTask? = null

    private fun awaitInfoTaken(path: String) {
        val deadline = System.currentTimeMillis() + 20000
        while (started?.igMediaItemList?.any { it.downloadUrl.endsWith(path) && it.downloadedBytes > 0 } != true && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /** The media and item rows as stored (Room reads off the main thread). */
    private fun rows(mediaId: Long) = runBlocking(Dispatchers.IO) { app.mediaRepository.getMediaWithItems(mediaId) }

    /** Stores a post with one item per URL as the app's view models do, then enqueues its download. */
    private fun enqueue(vararg urls: String): DownloadTask = runBlocking(Dispatchers.IO) {
        val repo = app.mediaRepository
        val userId = app.userRepository.insertUser(InsUser(0, 0, "", "", 0, "alice", "42", "Alice", "", false, 1L, 1L))
        val mediaId = repo.insertMedia(InsMedia(0, userId, "alice", "42", urls[0], "photo", "https://www.instagram.com/p/abc/", "", "caption", 0, 0L, false, 1L, 1L, -1, -1L, false, 0, ""))
        urls.forEachIndexed { n, u ->
            val type = if (u.endsWith(".mp4")) "video" else "photo"
            repo.insertItem(InsMediaItem(0, mediaId, "item$n", "alice", "42", u, "", null, type, false, 0, 1L, 1L, 0, 0, -1L, -1L, u, "", "", "", false))
        }
        val stored = repo.getMediaWithItems(mediaId)
        val task = DownloadTask(stored.media, stored.user, stored.itemList, "Link", 120)
        started = task
        DownloadEnqueuer.enqueue(task)
        task
    }

    /** Runs the main looper (OkDownload's callbacks) until the task is published and its rows end. */
    private fun awaitEnd(task: DownloadTask, ended: (InsMediaWithItems) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = rows(task.igMedia.mediaId)
            if (DownloadHelper.filesState.value === task && rows?.let(ended) == true) return
            Thread.sleep(20)
        }
        // Where it stopped: the work's states, whether the worker took the task, and the items' end causes.
        val works = WorkManager.getInstance(app).getWorkInfosByTag(DownloadWorker::class.java.name).get().map { it.state }
        throw AssertionError("download did not end: works $works, taken ${DownloadEnqueuer.pendingDownloads[task.igMedia.mediaKey] !== task}, " +
            "published ${DownloadHelper.filesState.value === task}, items ${rows(task.igMedia.mediaId)?.itemList?.map { it.downloadProgress }}")
    }

    /** The Firebase events logged so far. */
    private fun events() = ShadowLog.getLogsForTag("FA").map { it.msg.removePrefix("Logging event: ") }

    /** The bytes the media provider holds for a saved content:// path. */
    private fun bytesOf(path: String) = File(app.cacheDir, "media-" + Uri.parse(path).lastPathSegment).readBytes()

    @Test
    fun downloadsEveryItemIntoSharedStorageAndMarksTheRowsDone() {
        val before = PrefsStore.getInstance().getInt("download_success_times", -1)
        val task = enqueue(url("/p.jpg"), url("/v.mp4"))
        // The media row is saved with its end state, and the success count is written, off the main thread.
        awaitEnd(task) { it.media.downloadStatus == 0 && it.itemList.all { item -> item.downloadProgress == 0 } && DownloadTimesHelper.getFinishedTimes() == before + 1 }

        val rows = rows(task.igMedia.mediaId)
        assertArrayEquals(photo, bytesOf(rows.itemList[0].downloadLocalPath))
        assertArrayEquals(video, bytesOf(rows.itemList[1].downloadLocalPath))
        assertTrue(rows.itemList[0].downloadLocalPath.startsWith("content://media/external/images/"))
        assertTrue(rows.itemList[1].downloadLocalPath.startsWith("content://media/external/video/"))
        assertEquals(3, DownloadManager.TaskStatusResolver.resolveTaskStatus(task))
        assertTrue(events().any { it.startsWith("name=download_success,") && it.contains("site=post") })
    }

    @Test
    fun anItemAnswering404EndsFailedAndCountsNoSuccess() {
        val before = PrefsStore.getInstance().getInt("download_success_times", -1)
        val task = enqueue(url("/gone.jpg"))
        awaitEnd(task) { it.itemList[0].downloadProgress != null }

        val rows = rows(task.igMedia.mediaId)
        // EndCause.ERROR
        assertEquals(1, rows.itemList[0].downloadProgress)
        assertEquals(5, DownloadManager.TaskStatusResolver.resolveTaskStatus(task))
        assertEquals(before, DownloadTimesHelper.getFinishedTimes())
        assertEquals(listOf("name=ins_download_fail, params={site=https://www.instagram.com/p/abc/}"), events().filter { "fail" in it })
    }

    @Test
    fun anItemThatKeepsFailingWithAProtocolErrorIsRetriedAFewTimesThenEndsFailed() {
        val task = enqueue(url("/moved.jpg"))
        awaitEnd(task) { it.itemList[0].downloadProgress != null }

        // EndCause.ERROR, after the first try and its retries.
        assertEquals(1, rows(task.igMedia.mediaId).itemList[0].downloadProgress)
        assertEquals(4, requests.count { it == "/moved.jpg" })
    }

    @Test
    fun aSingleItemReportsItsByteProgressAndStoresItsLength() {
        val task = enqueue(url("/v.mp4"))
        awaitEnd(task) { it.itemList[0].downloadProgress == 0 }

        assertEquals(100, task.progress)
        assertEquals(video.size.toLong(), rows(task.igMedia.mediaId).itemList[0].downloadedBytes)
    }
}
