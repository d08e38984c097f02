/*
 * Runs the launcher's init call and the link-analysis URL builder against StandInServers, started
 * from the /instagram/data.json resource in setUp and stopped in tearDown. One test checks that
 * the init answer's timeout is stored under "key_req_timeout". The other checks that the request
 * URL carries a payload which, once decoded, holds the package, the language and the whole link.
 */
package ig.ins.saver.video.downloader.app.utils

import app.core.PrefsStore
import app.launcher.InitApiCoroutine
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServers

/** Runs under the manifest's App, whose instance the native calls take. */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    @Before
    fun setUp() = StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun initApiAnswerIsDecodedAndItsTimeoutKept() {
        runBlocking { InitApiCoroutine().run() }
        // The -1 default tells a value that was never stored apart from a stored one.
        assertEquals(25L, PrefsStore.getInstance().prefs.getLong("key_req_timeout", -1))
    }

    @Test
    fun requestUrlCarriesTheLinkWholeInsideTheEncodedPayload() {
        val link = "https://www.instagram.com/p/B1x/?a=1&b=2"
        val url = runBlocking { PowerfulAnalysisUtil.getRequestUrl(link) }
        assertTrue(url.startsWith("https://service.example/api.php?v="))
        // The v= value is URL-decoded first and then handed to checkUserMetaInfo, whose result is
        // the plain query string checked below.
        val payload = runBlocking { PowerfulAnalysisUtil.checkUserMetaInfo(URLDecoder.decode(url.substringAfter("v="), "UTF-8")) }
        assertTrue(payload, payload.startsWith("m=url&pk=ins.freevideodownload.pro&lang="))
        // The link's own & and = are percent-encoded, so ?a=1&b=2 stays inside the url parameter
        // instead of splitting into separate parameters.
        assertTrue(payload, payload.endsWith("&url=" + URLEncoder.encode(link, "UTF-8")))
    }
}
