/*
 * Shows a user's timeline posts. loadData launches a TimelineDataLoader on the view model's scope,
 * guarded by the view model's loaded flag. initObserve collects mediaItems and, on the main
 * thread, turns each state into MediaItemWrapper rows, hides the loading views and sets the
 * adapter's trailing load state. Download and load-more both go through loadData.
 */
package app.user

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.bb_2
import kotlinx.coroutines.flow.distinctUntilChanged
import jg.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter4.loadState.LoadState

class PostListFragment : BasicUserTimeLineFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initObserve() {
        super.initObserve()
        // Collection runs on Dispatchers.Default, and each state is handled on Main because it
        // touches views and the adapter. flowWithLifecycle pauses collection below STARTED, and
        // distinctUntilChanged drops a state equal to the previous one.
        lifecycleScope.launch(Dispatchers.Default) {
            contentViewModel.mediaItems.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { state ->
                withContext(Dispatchers.Main) {
                    if (state == null) return@withContext
                    // Only code 2000 builds rows, and any other code shows the error view. Items
                    // with null media are skipped, so a page of 5 items with 2 null media yields 3
                    // rows.
                    if (state.code == 2000) {
                        val lastPage = state.done
                        val contentItems = ArrayList<MediaItemWrapper>()
                        val data = state.data
                        data?.items?.forEach { item ->
                            item.media?.let { media ->
                                contentItems.add(MediaItemWrapper(media))
                            }
                        }
                        if (lastPage) {
                            contentAdapter.x(contentItems)
                            // The first page ends the loading too.
                            loadingAnimation?.cancelAnimation()
                            loadingContainer?.let { ViewUtils.gone(it) }
                        } else {
                            loadingAnimation?.cancelAnimation()
                            loadingContainer?.let { ViewUtils.gone(it) }
                            contentAdapter.addAll(contentItems)
                            if (contentAdapter.itemCount.toLong() == 0L) {
                                showEmptyView()
                            }
                        }
                        // Example: a null or empty endCursor with done false gives
                        // NotLoading(true), meaning the end is reached. A non-empty cursor, or
                        // done true, gives NotLoading(false).
                        adapterHelper.trailingLoadState = if (data?.endCursor.isNullOrEmpty() && !lastPage) LoadState.NotLoading(true) else LoadState.NotLoading(false)
                    } else {
                        loadingAnimation?.cancelAnimation()
                        loadingContainer?.let { ViewUtils.gone(it) }
                        showErrorView()
                    }
                }
            }
        }
    }

    /**
     * Returns at once if there is no user name or loaded is already set. The flag is set before
     * the launch, so a second call made before the IO work starts does not launch a duplicate
     * loader. A null value from bb_2.d() reaches the loader as an empty string.
     */
    override fun loadData() {
        val userName = argName
        if (userName.isNullOrEmpty()) {
            return
        }
        val cookie = bb_2.d()
        val device = bb_2.f(cookie)
        val viewModel = contentViewModel
        val cookie2 = cookie ?: ""
        if (viewModel.loaded) {
            return
        }
        viewModel.loaded = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            TimelineDataLoader(device, viewModel, userName, cookie2, true, "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Mobile Safari/537.36")
                .load()
        }
    }

    override fun onDownload() {
        loadData()
    }

    /** The next page: the loader pages on from the cursor of the last page it kept. */
    override fun loadMore() {
        loadData()
    }
}
