/*
 * Two suspend lambdas run against the settings activity's lazily created view model. One pushes
 * each new option list into the activity's adapter, and the other turns each tapped-row event into
 * navigation. Neither flow completes, so both collections end only when their coroutine is
 * cancelled. The completion argument is not used.
 */
package settingsoptions

import android.content.Intent
import ig.ins.saver.video.downloader.app.settings.AboutActivity
import ig.ins.saver.video.downloader.app.settings.SettingsActivity
import ig.ins.saver.video.downloader.app.settings.language.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the option list shown as the view model's rows change. */
class SettingsStateCollector(private val activity: SettingsActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A StateFlow hands over its current list first, so the adapter is filled as soon as
        // collection starts.
        activity.viewModelLazy.value.options.collect {
            (activity.adapterHolder.value as SettingsOptionAdapter).submitOptions(it)
        }
    }
}

/** Opens what each tapped row names. */
class SettingsEventCollector(private val activity: SettingsActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ids other than the four constants match no branch and are ignored.
        activity.viewModelLazy.value.events.collect { option ->
            when (option.id) {
                SettingsOption.LANGUAGE -> activity.startActivity(
                    Intent(activity, LanguageActivity::class.java).putExtra("key_action_from", "action_from_settings")
                )
                SettingsOption.PRIVACY_POLICY -> activity.openPrivacyPolicy()
                SettingsOption.TERMS_OF_SERVICE -> activity.openTermsOfService()
                SettingsOption.ABOUT -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            }
        }
    }
}
