package json

import org.json.JSONObject

object JsonUtils {
    /** A JSONObject of the pairs, in their order; a null value leaves its key out. */
    @JvmStatic
    fun jsonOf(vararg pairs: Pair<String, Any?>): JSONObject =
        JSONObject().apply { pairs.forEach { put(it.first, it.second) } }
}

fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject = JsonUtils.jsonOf(*pairs)
