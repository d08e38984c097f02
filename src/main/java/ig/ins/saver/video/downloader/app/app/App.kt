package ig.ins.saver.video.downloader.app.app

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.AppHolder
import logging.ForwardingLogger
import logging.Logger

/**
 * The manifest's application: the process-wide holder of the app's services, wired once in onCreate
 * before any activity starts.
 */
class App : Application() {

    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        instance = this
        // PrefsStore and the other context-free helpers read the application from here.
        AppHolder.application = this
        Logger.logger.sinks.add(ForwardingLogger())
    }

    companion object {
        @get:JvmName("instanceOf")
        lateinit var instance: App

        /**
         * True until the first launcher of this process has decided where to go.
         */
        @JvmField
        var isColdStart = true

        @JvmStatic
        fun getInstance(): App = instance

        fun instance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
