/*
 * Declares the callback contract through which evaluated script results reach Kotlin code.
 */
package ig.ins.saver.video.downloader.app.spider

import androidx.annotation.Keep

interface JsEngine {

    @Keep
    interface JsCallback {
        @Keep
        fun onCallback(args: Array<Any?>): Any?
    }
}
