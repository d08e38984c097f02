package app.data

import okhttp3.OkHttpClient

/** Holds the client a post parse runs on; create(null) gives one of its own. */
class PostParser private constructor(val client: OkHttpClient) {
    companion object {
        @JvmStatic
        fun create(client: OkHttpClient?) = PostParser(client ?: OkHttpClient())
    }
}
