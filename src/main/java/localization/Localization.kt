package localization

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import app.core.PrefsStore
import java.util.Locale

/** The language tag the user picked last (key_current_language), or "" when none is stored. */
val currentLanguage: String
    get() = PrefsStore.getInstance().prefs.getString("key_current_language", null) ?: ""

/**
 * Applies [locales] to the whole app, as AppCompat's per-app language does: the framework's
 * LocaleManager on Android 13 and later, and in every case the default locale and the app's
 * resources.
 */
fun applyApplicationLocales(context: Context, locales: LocaleListCompat) {
    if (Build.VERSION.SDK_INT >= 33) {
        context.getSystemService(LocaleManager::class.java)!!.applicationLocales =
            LocaleList.forLanguageTags(locales.toLanguageTags())
        // The system's configuration change comes later (under Robolectric, never): the screens
        // opened next read the app's resources, so they take the locale from there at once.
        locales.get(0)?.let { applyToResources(context, it) }
        return
    }
    val locale = locales.get(0) ?: return
    applyToResources(context, locale)
}

private fun applyToResources(context: Context, locale: Locale) {
    Locale.setDefault(locale)
    val resources = context.applicationContext.resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
