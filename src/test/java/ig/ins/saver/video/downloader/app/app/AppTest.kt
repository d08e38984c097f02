package ig.ins.saver.video.downloader.app.app

import android.util.Log
import org.robolectric.RuntimeEnvironment
import app.core.AppHolder
import logging.Logger
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startWiresHolderAndLogSink() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app, AppHolder.getApplication())
        assertSame(app, App.getContext())

        Logger.tag("AppTest").writeFormatted(Log.INFO, "cold start %d", 1)
        assertTrue(ShadowLog.getLogs().any { it.tag.endsWith("AppTest") && it.msg.contains("cold start 1") })
    }
}
