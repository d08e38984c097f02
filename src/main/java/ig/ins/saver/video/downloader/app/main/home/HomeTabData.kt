/*
 * Carries a tab's type plus two nullable values; @Keep stops shrinkers from renaming or removing
 * it.
 */
package ig.ins.saver.video.downloader.app.main.home

import androidx.annotation.Keep

@Keep
data class HomeTabData(
    val type: String?,
    val k: String?,
    val t2: Long?
)
