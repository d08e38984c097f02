package app.analytics

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Joins the four report key parts (ReportKey1..4Coroutine) into "report_key" in the report prefs
 * and hands those prefs to ReportCrypto, which encrypts every report with that key.
 */
class ReportKeyFetcher(private val context: Context) {
    @Suppress("UNCHECKED_CAST")
    private suspend fun part(block: Any): String =
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> String)

    suspend fun run() {
        val key = part(ReportKey1Coroutine(null)) + part(ReportKey2Coroutine(null)) +
            part(ReportKey3Coroutine(null)) + part(ReportKey4Coroutine(null))
        val prefs = context.getSharedPreferences("report", Context.MODE_PRIVATE)
        prefs.edit().putString("report_key", key).apply()
        ReportCrypto.prefs = prefs
    }
}
