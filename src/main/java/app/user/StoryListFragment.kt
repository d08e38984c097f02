/*
 * Shows a user's stories. initObserve hands each pageStatus state to StoryListObserveCoroutine on
 * the main thread, and loadData launches a StoryDataLoader with the id, name and avatar taken from
 * the fragment arguments.
 */
package app.user

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ig.ins.saver.video.downloader.app.base.view.HorPagerRecyclerView
import jg.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryListFragment : BasicUserTimeLineFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch(Dispatchers.Default) {
            // Unlike the post list, there is no distinctUntilChanged here, so each repeated equal
            // state is handled again.
            contentViewModel.pageStatus.flowWithLifecycle(lifecycle).collect { state ->
                withContext(Dispatchers.Main) {
                    StoryListObserveCoroutine(this@StoryListFragment, state, null).invoke(this, null)
                }
            }
        }
    }

    override fun setupAdapter() {
        super.setupAdapter()
        val binding = binding
        val postList = binding?.f as HorPagerRecyclerView?
        postList?.let { ViewUtils.gone(it) }
    }

    /**
     * There is no loaded guard, so each call launches another loader. A missing arg_id or
     * arg_avatar argument reaches the loader as null.
     */
    override fun loadData() {
        val viewModel = contentViewModel
        val id = arguments?.getString("arg_id")
        val name = argName
        val avatar = arguments?.getString("arg_avatar")
        viewModel.viewModelScope.launch {
            StoryDataLoader(id, name, viewModel, avatar)
                .load()
        }
    }

    override fun onDownload() {
    }

    /** Stories come in one page. */
    override fun loadMore() {
    }
}
