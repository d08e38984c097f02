/*
 * Checks what starting the App sets up: one instance reachable through App.instance, AppHolder and
 * App.getContext, and a Logger whose output reaches Android's log. It also checks the remote
 * config values and the ThinkingData SDK.
 */
package ig.ins.saver.video.downloader.app.app

import android.os.Looper
import android.util.Log
import app.analytics2.ThinkingTracker
import app.config.RemoteConfigManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.core.AppHolder
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startWiresHolderLogSinkRemoteConfigAndThinkingData() {
        // No @Config here, so Robolectric creates the manifest's application, and the cast needs
        // it to be App.
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app, AppHolder.getApplication())
        assertSame(app, App.getContext())

        Logger.tag("AppTest").writeFormatted(Log.INFO, "cold start %d", 1)
        // endsWith allows for a prefix on the tag; the %d argument must appear formatted as "cold
        // start 1".
        assertTrue(ShadowLog.getLogs().any { it.tag.endsWith("AppTest") && it.msg.contains("cold start 1") })

        // The console's values (the stand-in's JSON) are fetched and active; ThinkingData has its SDK.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5000L, RemoteConfigManager.getLong("ins2_launcher_max_duration"))
        assertNotNull(ThinkingTracker.thinkingSdk)
    }
}
