package ig.ins.saver.video.downloader.app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Handles each emitted string on the main thread.
internal class StringCollector(private val activity: HomeActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The flow may emit on any dispatcher; processing is forced onto the main thread.
        withContext(Dispatchers.Main) { activity.processUrl(value) }
    }
}
