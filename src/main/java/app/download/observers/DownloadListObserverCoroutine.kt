/*
 * Switches the download screen between the media list and the empty-state group. Only a non-empty
 * list is sent to the adapter, so an empty result leaves the adapter's previous items in place,
 * just hidden.
 */
package app.download.observers

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import ig.ins.saver.video.downloader.app.main.download.DownloadFragment

suspend fun DownloadFragment.observeDownloadList() {
    viewModel.mediaList.flowWithLifecycle(lifecycle).distinctUntilChanged().collect {
        if (it.isNotEmpty()) {
            binding.group.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            adapter.submitList(it)
        } else {
            binding.group.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        }
    }
}
