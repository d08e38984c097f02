package strings

/** Stands for the build's hidden-string decoder; it decodes nothing and gives the text back as it is. */
object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text
}
