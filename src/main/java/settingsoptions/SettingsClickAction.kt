/*
 * A click handler tied to the settings activity and an id. Id 1 closes the activity, and any other
 * id opens the membership guide by class name, marked as coming from settings.
 */
package settingsoptions

import android.content.Intent
import android.view.View
import ig.ins.saver.video.downloader.app.settings.SettingsActivity

/** The settings screen's own clicks: 1 is back, 2 the membership banner. */
class SettingsClickAction(private val activity: SettingsActivity, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (id == 1) {
            activity.finish()
        } else {
            activity.startActivity(
                Intent().setClassName(activity, "ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity")
                    .putExtra("key_from", "settings")
            )
        }
    }
}
