/*
 * Data holder for the upgrade details, including whether the upgrade is forced.
 */
package ig.ins.saver.video.downloader.app.upgrade.model

import androidx.annotation.Keep

@Keep
data class UpgradeBean(
    val versionName: String?,
    val upgradeVersion: Int?,
    val forceUpgrade: Boolean,
    val upgradeContent: String?,
    val updatePackage: String?
)
