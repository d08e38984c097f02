package app.util

import org.json.JSONObject

/** Builds event properties from pairs. */
object JsonUtils {
    @JvmStatic
    fun toJson(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in pairs) json.put(key, value)
        return json
    }
}
