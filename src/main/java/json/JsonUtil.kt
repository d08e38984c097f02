package json

import com.google.gson.Gson

/**
 * Gson with the class first. Blank text gives null; text of another shape throws.
 */
object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)
}
