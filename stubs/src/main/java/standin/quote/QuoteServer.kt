/*
 * Stand-in for the app's own quote / rizz backend (QuoteResultActivity), which is not reachable here.
 * A plain HTTP server on this machine: it serves the answers it holds for each message id, one page a
 * request, and counts requests against a daily limit. Runs point the app at it through
 * quoteresult.QuoteResultRepository.baseUrl.
 */
package standin.quote

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder

class QuoteServer(private var remaining: Int = 3) {
    private val answers = HashMap<String, List<String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base URL that the app's repository is pointed at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v1/quote/result") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").mapNotNull {
                val parts = it.split("=", limit = 2)
                if (parts.size == 2) parts[0] to URLDecoder.decode(parts[1], "UTF-8") else null
            }.toMap()
            val (status, body) = answer(query["message_id"])
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** Holds [list] as the answers of [messageId]. */
    @Synchronized
    fun putAnswers(messageId: String, list: List<String>) {
        answers[messageId] = list
    }

    @Synchronized
    private fun answer(messageId: String?): Pair<Int, JSONObject> {
        val list = messageId?.let { answers[it] } ?: return 404 to JSONObject().put("code", 404).put("remaining", remaining)
        if (remaining <= 0) return 429 to JSONObject().put("code", 429).put("remaining", 0)
        remaining--
        val data = JSONArray()
        list.forEachIndexed { index, text ->
            data.put(
                JSONObject().put("event", "message").put("id", "$messageId-$index").put("task_id", "task-$messageId")
                    .put("message_id", messageId).put("answer", text).put("created_at", System.currentTimeMillis() / 1000)
            )
        }
        return 200 to JSONObject().put("code", 0).put("remaining", remaining).put("data", data)
    }

    fun start(): QuoteServer = apply { server.start() }

    fun stop() = server.stop(0)
}
