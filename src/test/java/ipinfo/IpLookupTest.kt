package ipinfo

import app.utils.AdEnvironmentChecker
import com.sun.net.httpserver.HttpServer
import network.IpApiCallback
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

/** The two lookup callbacks fill IpInfoRepository, which decides who is an ad platform's user. */
class IpLookupTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        IpInfoRepository.setIpBean(null)
        IpInfoRepository.setIpApiBean(null)
    }

    private fun lookup(json: String, callback: Callback) {
        server.createContext("/json") { exchange ->
            val body = json.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val call = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/json").build())
        callback.onResponse(call, call.execute())
    }

    @Test
    fun ipApiAnswerFromAnAdNetworkMakesASpecialUser() {
        assertFalse(AdEnvironmentChecker.isAdPlatformUser())
        lookup("""{"status":"success","countryCode":"US","isp":"Google LLC","org":"Google Cloud","query":"8.8.4.4"}""", IpApiCallback())
        assertNull(IpInfoRepository.getIpBean())
        assertEquals("8.8.4.4", IpInfoRepository.getIpApiBean()!!.query)
        assertEquals("US", IpInfoRepository.getCountry())
        assertEquals("Google LLC", IpInfoRepository.getIsp())
        assertTrue(AdEnvironmentChecker.isAdPlatformUser())
    }

    @Test
    fun ipinfoAnswerFromAnOrdinaryNetworkIsNoSpecialUser() {
        lookup("""{"ip":"203.0.113.7","country":"DE","org":"AS3320 Deutsche Telekom AG"}""", com.bumptech.glide.manager.b_2())
        assertEquals("203.0.113.7", IpInfoRepository.getIpBean()!!.ip)
        assertEquals("DE", IpInfoRepository.getSubTrack())
        assertEquals("AS3320 Deutsche Telekom AG", IpInfoRepository.getIpData())
        assertFalse(AdEnvironmentChecker.isAdPlatformUser())
    }
}
