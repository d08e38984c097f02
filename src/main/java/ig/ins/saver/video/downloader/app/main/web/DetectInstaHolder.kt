/*
 * Bridges JavaScript running in a WebView to native code. An instance is meant to be registered as
 * a JavaScript interface, and each annotated method passes its arguments unchanged to the matching
 * InstaHolderInterface method. It keeps no state of its own, so all behavior lives in the callback
 * supplied at construction.
 */
package ig.ins.saver.video.downloader.app.main.web

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing these methods, since page script calls them by
 * name.
 */
@Keep
class DetectInstaHolder(private val callback: InstaHolderInterface) {
    /**
     * Page script can reach only methods annotated with JavascriptInterface. Those calls arrive on
     * a WebView background thread, so the callback also runs off the main thread.
     */
    @JavascriptInterface
    fun checkClipboard() {
        callback.checkClipboard()
    }

    @JavascriptInterface
    fun endReceiveData() {
        callback.endReceiveData()
    }

    @JavascriptInterface
    fun loadLocalJsFile() {
        callback.loadLocalJsFile()
    }

    @JavascriptInterface
    fun postParseEnd() {
        callback.postParseEnd()
    }

    @JavascriptInterface
    fun receiveJsParseResult(resultJson: String) {
        callback.receiveJsParseResult(resultJson)
    }

    @JavascriptInterface
    fun reportError(msg: String) {
        callback.reportError(msg)
    }

    @JavascriptInterface
    fun sendBlobData(thumbnailUrl: String, sourceUrl: String) {
        callback.sendBlobData(thumbnailUrl, sourceUrl)
    }

    @JavascriptInterface
    fun sendDataJson(dataJson: String) {
        callback.sendDataJson(dataJson)
    }

    @JavascriptInterface
    fun showNativeButton(show: Boolean) {
        callback.showNativeButton(show)
    }

    @JavascriptInterface
    fun startReceiveData(userProfile: String, collectNum: String, isStory: Boolean) {
        callback.startReceiveData(userProfile, collectNum, isStory)
    }

    @JavascriptInterface
    fun userChangePage(url: String) {
        callback.userChangePage(url)
    }

    @JavascriptInterface
    fun warn(tag: String, msg: String) {
        callback.warn(tag, msg)
    }
}
