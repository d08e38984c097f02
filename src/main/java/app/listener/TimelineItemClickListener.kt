package app.listener

import android.view.View
import app.user.BasicUserTimeLineFragment
import app.user.MediaItemWrapper
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * A click on a post or story of a saved user's page flips its selection (while the list allows
 * it) and keeps the page's pending downloads and their count in step; past the remote batch limit
 * (batch_limit_count, when above 0) no further item is selected.
 */
class TimelineItemClickListener(private val fragment: BasicUserTimeLineFragment) :
    BaseQuickAdapter.OnItemClickListener<MediaItemWrapper> {
    override fun onClick(adapter: BaseQuickAdapter<MediaItemWrapper, *>, view: View, position: Int) {
        val wrapper = adapter.getItem(position) ?: return
        if (!fragment.contentAdapter.selectionController.canToggle()) return
        val pending = fragment.viewModel.getPendingItems()
        val limit = fragment.viewModel.batchLimitCount.value
        if (!wrapper.selected && limit > 0 && pending.size >= limit) return
        wrapper.selected = !wrapper.selected
        if (wrapper.selected) pending.add(wrapper) else pending.remove(wrapper)
        fragment.viewModel.downloadCount.value.value = pending.size
        adapter.notifyItemChanged(position)
    }
}
