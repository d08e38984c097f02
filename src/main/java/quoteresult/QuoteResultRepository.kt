package quoteresult

import com.google.gson.Gson
import ig.ins.saver.video.downloader.app.main.quote.QuoteResultBean
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** One answer of the backend: its results and the requests left today. */
class QuoteResultPage(val code: Int, val remaining: Int?, val data: List<QuoteResultBean>?)

/** The backend refused because no requests are left today. */
class QuoteLimitException : IOException("quote limit reached")

/** Fetches the generated results of a message from the app's quote backend. */
class QuoteResultRepository {
    var source: String? = null
        private set

    fun updateSource(source: String) {
        this.source = source
    }

    /** Blocking: call it off the main thread. */
    fun fetch(messageId: String?): QuoteResultPage {
        val url = "${baseUrl}v1/quote/result".toHttpUrl().newBuilder()
            .addQueryParameter("message_id", messageId ?: "")
            .addQueryParameter("source", source ?: "")
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (response.code == 429) throw QuoteLimitException()
            if (!response.isSuccessful) throw IOException("quote backend answered ${response.code}")
            return Gson().fromJson(body, QuoteResultPage::class.java)
        }
    }

    companion object {
        private val client = OkHttpClient()

        /** The backend's address; a run points it at its stand-in. */
        @JvmStatic
        var baseUrl = "https://quote.example/"
    }
}
