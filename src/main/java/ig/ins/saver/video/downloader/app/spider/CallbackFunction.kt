package ig.ins.saver.video.downloader.app.spider

import com.whl.quickjs.wrapper.JSCallFunction

/** Lets JS call an app callback: the call's arguments go to onCallback, its answer back to JS. */
class CallbackFunction(private val callback: JsEngine.JsCallback) : JSCallFunction {
    override fun call(vararg args: Any?): Any? = callback.onCallback(arrayOf(*args))
}
