/*
 * Decides whether to show an upgrade dialog and shows it. The remote config JSON is parsed into an
 * UpgradeBean, then filtered by version and by the date-keyed preference that UpgradeDialogBase
 * writes when a dialog's view is created. The forced or the normal dialog is then shown on the
 * main thread, with the raw JSON in its arguments for the dialog to parse again.
 */
package upgrade.dialog

import androidx.fragment.app.FragmentManager
import app.config.RemoteConfigManager
import app.core.PrefsStore
import androidx.core.os.bundleOf
import com.google.gson.Gson
import ig.ins.saver.video.downloader.app.upgrade.model.UpgradeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun CoroutineScope.showUpgradeDialog(fragmentManager: FragmentManager) {
    val showData = RemoteConfigManager.getString("key_upgrade_dialog_data")
    // A parse error or a null result ends the call without showing anything.
    val upgradeBean = try {
        Gson().fromJson(showData, UpgradeBean::class.java)
    } catch (e: Exception) {
        null
    } ?: return
    val currentUpgradeVersion = 172
    // A missing upgradeVersion counts as 0 and returns here; only versions above 172, such as 173,
    // continue.
    if ((upgradeBean.upgradeVersion ?: 0) <= currentUpgradeVersion) return
    // A normal upgrade is offered at most once a day per version
    val currentTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
    // The key is today's date. The default -1 means nothing was recorded today, and it cannot
    // equal a version that passed the check above.
    val lastShowedVersion = PrefsStore.getInstance().getInt(currentTime, -1)
    val targetVersion = upgradeBean.upgradeVersion
    val needShow =
        upgradeBean.forceUpgrade || targetVersion == null || lastShowedVersion != targetVersion
    if(!needShow) return
    // Showing a DialogFragment commits a fragment transaction, so it is done on the main thread.
    withContext(Dispatchers.Main) {
            if (upgradeBean.forceUpgrade) {
                ForceUpgradeDialog().apply {
                    arguments = bundleOf(
                        "key_show_data" to showData,
                        "key_force_show" to true
                    )
                    if (!isAdded) {
                        show(fragmentManager, "ForceUpgradeDialog")
                    }
                }
            } else {
                NormalUpgradeDialog().apply {
                    arguments = bundleOf(
                        "key_show_data" to showData,
                        "key_force_show" to false
                    )
                    if (!isAdded) {
                        show(fragmentManager, "NormalUpgradeDialog")
                    }
                }
            }
        }

}
