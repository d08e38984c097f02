/*
 * Groups two lists of named, weighted nodes with an integer times count, and as a data class it
 * gets value equality and copy.
 */
package ig.ins.saver.video.downloader.app.parse

import androidx.annotation.Keep

@Keep
data class OPBean(
    val sList: List<OPBeanNode>,
    val rpList: List<OPBeanNode>,
    val times: Int
)
