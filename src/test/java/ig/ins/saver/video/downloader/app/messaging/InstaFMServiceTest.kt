/*
 * Checks that InstaFMService logs a new token and a received message. It starts the service under
 * Robolectric with the two Firebase Messaging intent actions and collects the lines the service
 * writes through Logger. The sink is added inside the test and removed in tearDown so it stops
 * collecting once the test ends.
 */
package ig.ins.saver.video.downloader.app.messaging

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import logging.LogSink
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstaFMServiceTest {
    private val lines = ArrayList<String>()
    private val sink = object : LogSink {
        // Returning true lets every level reach log, so nothing the service writes is filtered
        // out.
        override fun isLoggable() = true
        // Only the service's own lines: other tests' clients may still be logging on other threads.
        override fun log(i: Int, str: String?, str2: String) { if (str == InstaFMService.TAG) lines.add("$i $str2") }
    }

    @After
    fun tearDown() { Logger.logger.sinks.remove(sink) }

    /**
     * create() then startCommand() hands the intent to the service's onStartCommand, as a delivery
     * from the system would.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(InstaFMService::class.java, intent).create().startCommand(0, 1)

    @Test
    fun tokenAndMessageReachTheService() {
        Logger.logger.sinks.add(sink)
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"))
        deliver(Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-9").putExtra("promo", "week"))
        assertEquals("3 onNewToken: tok-1", lines[0])
        // The message line begins with the RemoteMessage's text form, built from the intent
        // extras: "from" becomes the sender and the remaining extras appear in its data map.
        assertEquals(true, lines[1].startsWith("3 onMessageReceived: RemoteMessage{from=sender-9"))
        assertEquals(true, lines[1].contains("data={promo=week}"))
    }
}
