/*
 * Drives the report upload path end to end against the servers that StandInServers starts from a
 * JSON resource. ReportCrypto is keyed with a fixed 16-character key. Reports built by
 * ReportParamBuilder and new-user notices from UploadNewUserCoroutine are posted to the servers.
 * The tests read the posted bodies back, decrypt their condition field and check the fields
 * inside. One test stops the servers and counts the retries that ReportSender queues on the main
 * looper.
 */
package app.analytics

import app.core.PrefsStore
import android.content.Context
import app.core.AppHolder
import com.google.android.gms.internal.ads.z1_2
import java.nio.file.Paths
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Handler
import android.os.Looper
import java.time.Duration
import stubs.server.StandInServers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportUploadTest {
    private val key = "0123456789abcdef"

    @Before
    fun setUp() {
        // The prefs and the upload code below reach the application through AppHolder, so it is
        // set first.
        AppHolder.application = RuntimeEnvironment.getApplication()
        // The prefs live for the process (the version an earlier test's start uploaded); each test is a new install.
        PrefsStore.instances.clear()
        // The servers are started from the data.json test resource; tearDown stops them after each
        // test.
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        val prefs = AppHolder.application.getSharedPreferences("test_report", Context.MODE_PRIVATE)
        prefs.edit().putString("report_key", key).commit()
        // ReportCrypto reads this prefs instance, so every body it encrypts can be decrypted with
        // key.
        ReportCrypto.prefs = prefs
    }

    @After
    fun tearDown() = StandInServers.stop()

    /**
     * Polls every 50 ms until the server holds at least count bodies for path or 10 s have passed,
     * then returns what it has. The callers check the size, so a timeout shows up as a wrong count
     * instead of a hang.
     */
    private fun posted(path: String, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (StandInServers.app.posted(path).size < count && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return StandInServers.app.posted(path)
    }

    /**
     * Reverses the upload encoding: the body is JSON whose condition field is lower-case hex of
     * AES/CBC ciphertext made with a zero IV.
     */
    private fun decrypt(body: String): String {
        val hex = JSONObject(body).getString("condition")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        return String(cipher.doFinal(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()))
    }

    @Test
    fun downloadFailureReportArrivesAtTheTrackerEncrypted() {
        val url = "https://www.instagram.com/p/B1x/"
        // Only the report fields are passed in; uuid and pk are filled in on the way and checked
        // against z1_2.f() and the package name.
        ReportParamBuilder.sendReport(ReportParamBuilder.buildRequestParamWithDefaults("ins_download_fail", "B1x", url, "404", "Not Found", null, 32))
        val bodies = posted("/js/a/api/app/ins2TrackPoint/save", 1)
        assertEquals(1, bodies.size)
        val report = JSONObject(decrypt(bodies[0]))
        assertEquals("ins_download_fail", report.getString("keyName"))
        assertEquals("B1x", report.getString("site"))
        assertEquals(url, report.getString("isLink"))
        assertEquals("404", report.getString("nosLink"))
        assertEquals("Not Found", report.getString("reason"))
        assertEquals(z1_2.f(), report.getString("uuid"))
        assertEquals("ins.freevideodownload.pro", report.getString("pk"))
    }

    /** With the tracker down, a failed report is tried again 3 s and then 6 s later, and no more. */
    @Test
    fun unreachableTrackerIsRetriedWithGrowingDelaysThenLeft() {
        // With the servers down, every send fails.
        StandInServers.stop()
        val sender = ReportSender("{}")
        sender.send()
        // Each pass waits up to 10 s for the count to reach the pass number and for message 2688
        // to be queued. It then moves the looper clock 3, 6 and then 9 s so that the queued retry
        // can run.
        for (failures in 1..3) {
            val deadline = System.currentTimeMillis() + 10_000
            // The count rises before the retry is queued on the main looper, whose clock must not move on first.
            val handler = sender.mainHandler.value as Handler
            while ((sender.retryCount < failures || !handler.hasMessages(2688)) && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(failures, sender.retryCount)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3L * failures))
        }
        // The sleep lets a send started by the last idle finish, and 60 more seconds of looper
        // time show that the count does not go past 3.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(3, sender.retryCount)
    }

    @Suppress("UNCHECKED_CAST")
    private fun upload(version: Int) = runBlocking {
        launch(block = UploadNewUserCoroutine(version, NewUserUploader(), "sample.example", null)
            as suspend CoroutineScope.() -> Unit).join()
    }

    @Test
    fun newUserIsUploadedOncePerVersion() {
        // Two calls with 172 produce one body. The second call is skipped for a version already
        // uploaded, and the prefs reset in setUp keeps this independent of earlier tests.
        upload(172)
        upload(172)
        val bodies = posted("/js/a/api/app/notice/save", 1)
        assertEquals(1, bodies.size)
        assertEquals("{\"packageName\":\"sample.example\",\"type\":\"android-ins\",\"ver\":\"172\"}", decrypt(bodies[0]))
        // A new version, 173, is uploaded again, which makes two bodies in all.
        upload(173)
        assertEquals(2, posted("/js/a/api/app/notice/save", 2).size)
    }
}
