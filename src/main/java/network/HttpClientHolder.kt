package network

import okhttp3.OkHttpClient

/**
 * The one OkHttp client the launcher, the reports and the story loader share. Each caller builds
 * it on first use when it is still null.
 */
object HttpClientHolder {
    @JvmField
    var client: OkHttpClient? = null
}
