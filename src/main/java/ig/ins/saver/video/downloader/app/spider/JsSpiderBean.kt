/*
 * Holds a named script source, with @Keep stopping code shrinking from stripping or renaming it.
 */
package ig.ins.saver.video.downloader.app.spider

import androidx.annotation.Keep

@Keep
data class JsSpiderBean(val name: String, val js: String)
