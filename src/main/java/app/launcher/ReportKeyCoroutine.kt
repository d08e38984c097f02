/*
 * Fetches the report key on the IO dispatcher, then starts the new user upload in a new background
 * scope without waiting for it. The scope is not kept, so run returns once the upload is launched,
 * and nothing here can cancel the upload later.
 */
package app.launcher

import android.content.Context
import app.analytics.NewUserUploader
import app.analytics.ReportKeyFetcher
import app.analytics.UploadNewUserCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportKeyCoroutine(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) {
            ReportKeyFetcher(context).run()
        }
        CoroutineScope(Dispatchers.Default).launch(
            block = UploadNewUserCoroutine(
                172,
                NewUserUploader(),
                "sample.example",
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
