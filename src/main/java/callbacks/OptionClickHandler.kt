package callbacks

import ig.ins.saver.video.downloader.app.settings.SettingsActivity
import settingsoptions.SettingsOption

/** Hands a tapped settings row to the screen's view model. */
class OptionClickHandler(private val activity: SettingsActivity, private val id: Int) : (SettingsOption) -> Unit {
    override fun invoke(option: SettingsOption) {
        activity.viewModelLazy.value.onOptionClick(option)
    }
}
