/*
 * Runs doNetworkTest on a fresh BooleanStateViewModel and checks the two flags it leaves.
 * networkError depends on whether the servers started from data.json answer. storageLess depends
 * on the free blocks ShadowStatFs reports for the data directory. Each check blocks until the
 * coroutine returns, then drains the main looper before the flags are read.
 */
package app.vms

import android.os.Environment
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import stubs.server.StandInServers
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkTestTest {
    private fun check(): BooleanStateViewModel {
        val viewModel = BooleanStateViewModel()
        runBlocking { doNetworkTest(viewModel) }
        // Drains whatever the check queued on the main looper, so the flags read afterwards
        // include it.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    /** No host answers the generate_204 check here, and the data partition reports no free blocks. */
    @Test
    fun unreachableNetworkAndFullStorageRaiseBothFlags() {
        val viewModel = check()
        assertEquals(true, viewModel.networkError.value)
        assertEquals(true, viewModel.storageLess.value)
    }

    @Test
    fun answeringGenerate204ClearsTheNetworkError() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        try {
            assertEquals(false, check().networkError.value)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the servers up for later
            // tests.
            StandInServers.stop()
        }
    }

    /** 300 MiB is the line: 76800 free blocks of 4 KiB are exactly enough. */
    @Test
    fun storageAtTheLimitIsEnough() {
        // 76,800 blocks × 4,096 bytes = 314,572,800 bytes, exactly 300 × 1,048,576; the second
        // registration at 76,799 falls one block short and flips the flag.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 76_800, 76_800)
        assertEquals(false, check().storageLess.value)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 76_799, 76_799)
        assertEquals(true, check().storageLess.value)
    }
}
