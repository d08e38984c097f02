/*
 * Declares the native-side handlers that DetectInstaHolder forwards each JavaScript bridge call
 * to, one per bridge method with identical parameters.
 */
package ig.ins.saver.video.downloader.app.main.web

import androidx.annotation.Keep

@Keep
interface InstaHolderInterface {
    /**
     * Implementations are called on the bridge's background thread, so UI work must be posted to
     * the main thread.
     */
    fun checkClipboard()
    fun endReceiveData()
    fun loadLocalJsFile()
    fun postParseEnd()
    fun receiveJsParseResult(resultJson: String)
    fun reportError(msg: String)
    fun sendBlobData(thumbnailUrl: String, sourceUrl: String)
    fun sendDataJson(dataJson: String)
    fun showNativeButton(show: Boolean)
    fun startReceiveData(userProfile: String, collectNum: String, isStory: Boolean)
    fun userChangePage(url: String)
    fun warn(tag: String, msg: String)
}
