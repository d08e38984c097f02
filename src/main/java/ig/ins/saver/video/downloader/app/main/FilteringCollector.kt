/*
 * Forwards each non-null item to the downstream collector and drops nulls, so no null reaches
 * downstream through it.
 */
package ig.ins.saver.video.downloader.app.main

import kotlinx.coroutines.flow.FlowCollector
import model.MediaItem

internal class FilteringCollector(
    private val downstream: FlowCollector<MediaItem?>
) : FlowCollector<MediaItem?> {
    override suspend fun emit(value: MediaItem?) {
        if (value != null) downstream.emit(value)
    }
}
