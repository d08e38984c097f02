/*
 * Groups a name with weight, timeout and supported-type settings as one immutable value.
 */
package ig.ins.saver.video.downloader.app.spider

import androidx.annotation.Keep

@Keep
data class RemoteSpiderConfigBean(val name: String, val weight: Int, val timeout: Int, val supportType: String)
