package ig.ins.saver.video.downloader.app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.MediaItem

// Passes on only the non-null items of the upstream flow.
internal class FilteredFlow(private val flow: Flow<MediaItem?>) : Flow<MediaItem?> {
    override suspend fun collect(collector: FlowCollector<MediaItem?>) {
        // Each collect wraps its own downstream, so separate collections share no filter state.
        flow.collect(FilteringCollector(collector))
    }
}
