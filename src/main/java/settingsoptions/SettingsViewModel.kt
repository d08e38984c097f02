package settingsoptions

import androidx.lifecycle.ViewModel
import ins.freevideodownload.pro.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** One row of the settings list: what it opens ([id]) and its title. */
data class SettingsOption(val id: Int, val title: Int) {
    companion object {
        const val LANGUAGE = 1
        const val PRIVACY_POLICY = 2
        const val TERMS_OF_SERVICE = 3
        const val ABOUT = 4
    }
}

/** Holds the settings rows and hands each tapped row on as an event. */
class SettingsViewModel : ViewModel() {
    val options = MutableStateFlow(
        listOf(
            SettingsOption(SettingsOption.LANGUAGE, R.string.settings_language),
            SettingsOption(SettingsOption.PRIVACY_POLICY, R.string.settings_privacy_policy),
            SettingsOption(SettingsOption.TERMS_OF_SERVICE, R.string.settings_terms),
            SettingsOption(SettingsOption.ABOUT, R.string.settings_about),
        )
    )

    val events = MutableSharedFlow<SettingsOption>(extraBufferCapacity = 1)

    fun onOptionClick(option: SettingsOption) {
        events.tryEmit(option)
    }
}
