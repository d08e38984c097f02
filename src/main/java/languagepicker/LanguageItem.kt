package languagepicker

import java.util.Locale

/** One language of the picker; the selected one is moved to the top by a high [priority]. */
class LanguageItem(val name: String, val locale: Locale) {
    var isSelected = false
    var priority = 0
}
