package localization

import app.core.PrefsStore

/** The language tag the user picked last (key_current_language), or "" when none is stored. */
val currentLanguage: String
    get() = PrefsStore.getInstance().prefs.getString("key_current_language", null) ?: ""
