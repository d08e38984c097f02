/*
 * Passes a script string to checkUserMetaInfo and returns its result unchanged.
 */
package app.beldarix

import ig.ins.saver.video.downloader.app.utils.PowerfulAnalysisUtil

internal suspend fun decryptJsStringCoroutine(jsStr: String) =
        PowerfulAnalysisUtil.checkUserMetaInfo(jsStr)
