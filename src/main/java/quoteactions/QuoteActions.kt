package quoteactions

import android.view.View
import ig.ins.saver.video.downloader.app.main.quote.QuoteResultActivity
import ig.ins.saver.video.downloader.app.main.rizz.AutoHideErrorView
import ig.ins.saver.video.downloader.app.main.rizz.RizzLimitView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** Loads the results of [messageId] (run on a background dispatcher). */
class LoadResultAction(
    private val activity: QuoteResultActivity,
    private val messageId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadResult(messageId)
    }
}

/** Shows each new result list. */
class CollectResultsAction(private val activity: QuoteResultActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.results.filterNotNull().collect {
            activity.loaded = true
            activity.adapter.submitList(it)
        }
    }
}

/** Shows the loading animation while a request runs; the request button waits for it, and stays held with no requests left. */
class CollectLoadingAction(private val activity: QuoteResultActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loading.collect { loading ->
            (activity.binding.view2 as View).visibility = if (loading) View.VISIBLE else View.GONE
            (activity.binding.oI1O1IiI as View).isEnabled = !loading && activity.viewModel.limit.value != 0
        }
    }
}

/** On an error shows the error tip, and the retry row when there are no results to keep. */
class CollectErrorAction(private val activity: QuoteResultActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.error.collect { error ->
            (activity.binding.view6 as AutoHideErrorView).visibility = if (error != null) View.VISIBLE else View.GONE
            if (error != null && !activity.loaded) activity.adapter.submitList(emptyList())
        }
    }
}

/** Shows how many requests are left today; none left holds the request button. */
class CollectLimitAction(private val activity: QuoteResultActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.limit.filterNotNull().collect { remaining ->
            val limitView = activity.binding.view5 as RizzLimitView
            limitView.visibility = View.VISIBLE
            limitView.timesView.text = remaining.toString()
            if (remaining <= 0) (activity.binding.oI1O1IiI as View).isEnabled = false
        }
    }
}

/** The quote screen's clicks: 0 back, 1 request again, 2 retry after an error. */
class QuoteClickAction(private val activity: QuoteResultActivity, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (id) {
            0 -> activity.finish()
            1 -> activity.loadResult()
            else -> activity.onRetry()
        }
    }
}

