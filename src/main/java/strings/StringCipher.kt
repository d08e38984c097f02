package strings

/**
 * Stands where the code reads its hidden strings (extra keys, messages). It decodes nothing: it
 * returns what it is given, so the same call gives the same key on both sides.
 */
object StringCipher {
    @JvmStatic
    fun decode(data: String, key: String): String = data
}
