package messages

/** Stands for the build's hidden-string decoder; it decodes nothing and gives the text back as it is. */
object MessageBuilder {
    @JvmStatic
    fun build(text: String, key: String): String = text
}
