/*
 * Each test starts StandInServers from a JSON resource, runs LoadIpInfoCoroutine, and waits up to
 * ten seconds for both lookups to be stored. It then checks IpInfoRepository's fields and
 * AdEnvironmentChecker.isAdPlatformUser. tearDown stops the servers and clears both beans, since
 * IpInfoRepository is a shared object that would otherwise carry one test's results into the next.
 */
package ipinfo

import app.launcher.LoadIpInfoCoroutine
import app.utils.AdEnvironmentChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StandInServers
import java.nio.file.Paths

/**
 * The launcher's two IP lookups (ipinfo.io and ip-api.com, served by the stand-ins) fill
 * IpInfoRepository, which decides who is an ad platform's user and skips the cold-start ad.
 */
class IpLookupTest {
    @After
    fun tearDown() {
        StandInServers.stop()
        IpInfoRepository.setIpBean(null)
        IpInfoRepository.setIpApiBean(null)
    }

    private fun lookUp(dataFile: String) {
        StandInServers.start(Paths.get(javaClass.getResource(dataFile)!!.toURI()))
        // LoadIpInfoCoroutine is itself a suspend block, so the cast lets runBlocking run it as
        // its body; the lookups may still be storing results after it returns, hence the polling
        // below.
        runBlocking(block = LoadIpInfoCoroutine() as suspend CoroutineScope.() -> Unit)
        // Polls every 20 ms until both beans are set or ten seconds pass; on timeout it returns
        // quietly, and the !! reads that follow then fail.
        val end = System.currentTimeMillis() + 10_000
        while ((IpInfoRepository.getIpBean() == null || IpInfoRepository.getIpApiBean() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
    }

    @Test
    fun addressOfAnAdNetworkMakesASpecialUser() {
        // Checked before the lookup so the true result below comes from the lookup and not from
        // earlier state.
        assertFalse(AdEnvironmentChecker.isAdPlatformUser())
        lookUp("/launcher/ad-network.json")
        assertEquals("127.0.0.1", IpInfoRepository.getIpBean()!!.ip)
        assertEquals("127.0.0.1", IpInfoRepository.getIpApiBean()!!.query)
        assertEquals("US", IpInfoRepository.getCountry())
        assertEquals("Google LLC", IpInfoRepository.getIsp())
        assertTrue(AdEnvironmentChecker.isAdPlatformUser())
    }

    @Test
    fun addressOfAnOrdinaryNetworkIsNoSpecialUser() {
        lookUp("/instagram/data.json")
        assertEquals("NO", IpInfoRepository.getSubTrack())
        assertEquals("Fjord Net", IpInfoRepository.getIpData())
        assertFalse(AdEnvironmentChecker.isAdPlatformUser())
    }
}
