package ig.ins.saver.video.downloader.app.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import appcontext.AppContextHolder

// Opens the system details page of this app, unless its package name is blank.
internal object AppSettingsOpener : (Any?) -> Unit {
    /**
     * The argument is ignored; it only fits callers expecting a one-argument function.
     */
    override fun invoke(dummy: Any?) {
        val packageName = AppContextHolder.get().packageName
        if (!packageName.isNullOrBlank()) {
            // The new-task flag lets a non-activity context start this settings screen.
            AppContextHolder.get().startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
