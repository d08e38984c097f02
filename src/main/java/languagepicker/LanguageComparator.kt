package languagepicker

/** Higher priority first; equal priorities keep their order. */
class LanguageComparator : Comparator<LanguageItem> {
    override fun compare(a: LanguageItem, b: LanguageItem): Int = b.priority.compareTo(a.priority)
}
