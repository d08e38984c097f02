package strings

/**
 * Stands where the code reads its hidden strings. It decodes nothing: it returns what it is given,
 * so the same call gives the same key on both sides.
 */
object StringCodec {
    @JvmStatic
    fun decode(data: String, key: String): String = data
}
