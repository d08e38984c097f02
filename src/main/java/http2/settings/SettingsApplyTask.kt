/*
 * Applies a settings frame from an HTTP/2 peer. It combines the frame with the stored peer
 * settings and schedules the listener notification. Then it writes the acknowledgement and moves
 * every open stream's write window by the change in initial window size. The writer is locked
 * before the connection, and the window updates run only after both locks are released.
 */
package http2.settings

import java.io.IOException
import kotlin.jvm.internal.Ref
import tasks.NamedRunnable

class SettingsApplyTask(name: String, val reader: Http2Connection.Reader, val settings: Settings2) :
    NamedRunnable(name, true) {

    /**
     * Fixed at false, so incoming settings are always layered over the previous ones, not used
     * alone.
     */
    val merge = false

    // Stores and acknowledges the peer's settings, then moves every open stream's
    // write window by the change in the initial window size.
    override fun execute(): Long {
        val conn = reader.connection
        var newPeerSettings = settings
        val delta: Long
        val streamsCopy: Array<Http2Stream>?
        val holder = Ref.ObjectRef<Settings2>()

        synchronized(conn.writer) {
            synchronized(conn) {
                val previous = conn.peerSettings
                if (!merge) {
                    val merged = Settings2()
                    merged.merge(previous)
                    merged.merge(newPeerSettings)
                    newPeerSettings = merged
                }
                holder.element = newPeerSettings
                // Example: a previous initial window of 65535 and a new one of 131072 give a delta
                // of 65537 for each stream.
                delta = newPeerSettings.initialWindowSize().toLong() - previous.initialWindowSize()
                // Streams are copied under the connection lock so that their windows can be
                // changed after the lock is released.
                streamsCopy = if (delta != 0L && conn.streams.isNotEmpty()) {
                    conn.streams.values.toTypedArray()
                } else {
                    null
                }
                conn.peerSettings = holder.element
                conn.listenerQueue.schedule(PeerSettingsTask(conn.connectionName + " onSettings", conn, holder), 0L)
            }
            try {
                conn.writer.applyAndAckSettings(holder.element)
            } catch (e: IOException) {
                // A failed acknowledgement fails the connection, but the stream windows below are
                // still adjusted.
                conn.failConnection(e)
            }
        }
        if (streamsCopy != null) {
            for (stream in streamsCopy) {
                // Each stream is locked on its own. Waiters are woken only when the window grows,
                // since a smaller window cannot free a blocked writer.
                synchronized(stream) {
                    stream.writeWindow += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
