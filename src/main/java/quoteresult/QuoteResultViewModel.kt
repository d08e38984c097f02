package quoteresult

import androidx.lifecycle.ViewModel
import ig.ins.saver.video.downloader.app.main.quote.QuoteResultBean
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException

/** The quote screen's state: results, loading, the last error, and the requests left today. */
class QuoteResultViewModel : ViewModel() {
    val repository = QuoteResultRepository()
    val results = MutableStateFlow<List<QuoteResultBean>?>(null)
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    val limit = MutableStateFlow<Int?>(null)

    /** Blocking: loads the results of [messageId]; a failure leaves the results as they were. */
    fun loadResult(messageId: String?) {
        loading.value = true
        error.value = null
        try {
            val page = repository.fetch(messageId)
            page.remaining?.let { limit.value = it }
            results.value = page.data ?: emptyList()
        } catch (e: QuoteLimitException) {
            limit.value = 0
            error.value = e.message
        } catch (e: IOException) {
            error.value = e.message ?: e.javaClass.name
        } finally {
            loading.value = false
        }
    }
}
