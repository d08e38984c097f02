/*
 * Describes one node by a name, an open flag and an integer weight, and as a data class it is
 * compared by value.
 */
package ig.ins.saver.video.downloader.app.parse

import androidx.annotation.Keep

@Keep
data class OPBeanNode(
    val name: String,
    val open: Boolean,
    val weight: Int
)
