package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import app.download2.DownloadHelper

class DownloadProgressObserver(private val dialog: ParsingAndDownloadDialog) {
    suspend operator fun invoke() {
        // Reads the shared download state only while the dialog is at least STARTED.
        hu0.e(DownloadHelper.filesState.flowWithLifecycle(dialog.lifecycle)).collect(DownloadProgressCollector(dialog))
    }
}
