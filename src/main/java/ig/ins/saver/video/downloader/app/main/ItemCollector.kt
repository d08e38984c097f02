package ig.ins.saver.video.downloader.app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import model.MediaItem

// Refreshes the activity on the main thread for each emitted item.
internal class ItemCollector(private val activity: HomeActivity) : FlowCollector<MediaItem?> {
    override suspend fun emit(value: MediaItem?) {
        // The emitted item is ignored; any emission, even null, triggers a refresh.
        withContext(Dispatchers.Main) { activity.updateItem() }
    }
}
