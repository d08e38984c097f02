/*
 * Shows a list of results on a screen whose title and tips text depend on whether the launching
 * intent's extra matches quoteSourceValue. inflateLayout must run first: it resolves every child
 * view, stops on the first missing one and names it, and fills the lateinit binding that
 * createRootView, initViews and bindClickListeners all read. initViews sets up the RecyclerView,
 * an error state view with a retry button, the texts and the view model's repository source.
 * loadResult and onRetry start LoadResultAction on the IO dispatcher with the same intent extra.
 * observeState runs four collectors in lifecycleScope, and clicks go through QuoteClickAction
 * codes and ActivityCallback.
 */
package ig.ins.saver.video.downloader.app.main.quote

import callbacks.ActivityCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import quoteactions.CollectErrorAction
import quoteactions.CollectLimitAction
import quoteactions.CollectLoadingAction
import quoteactions.CollectResultsAction
import quoteactions.LoadResultAction
import quoteactions.QuoteClickAction

import quoteresult.QuoteResultAdapter
import quoteresult.QuoteResultViewModel

import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.ads.I0IoOII1
import com.google.android.gms.internal.ads.I10Il10i
import com.google.android.material.card.MaterialCardView

import strings.StringCodec

import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView
import ig.ins.saver.video.downloader.app.main.rizz.AutoHideErrorView
import ig.ins.saver.video.downloader.app.main.rizz.RizzLimitView

import androidx.viewbinding.ViewBindings

import ins.freevideodownload.pro.R

class QuoteResultActivity: BaseActivity() {
    companion object {
        init {
            StringCodec.decode("", "")
            StringCodec.decode("", "")
        }

        /**
         * Intent extra key read by both initViews and loadResult, so one extra serves as the
         * repository source and as the value passed to LoadResultAction.
         */
        val extraKey = StringCodec.decode("", "")
        /**
         * initViews compares the extra with this value to pick the quote title and tips; any other
         * value gets the rizz texts instead.
         */
        val quoteSourceValue = StringCodec.decode("", "")
    }

    /**
     * Assigned only in inflateLayout; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: I0IoOII1
    var loaded = false
    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: QuoteResultViewModel by viewModels()
    /**
     * Built on first access, which in this class is the RecyclerView setup in initViews.
     */
    val adapter by lazy {
        QuoteResultAdapter()
    }

    override fun onPrepareData() {
    }

    override fun createRootView(): View {
        // Depends on inflateLayout having filled binding, and the cast throws ClassCastException
        // if this field is not a ConstraintLayout.
        return binding.o1Ii0l0 as ConstraintLayout
    }

    override fun inflateLayout(): View {
        val view = layoutInflater.inflate(R.layout.activity_quote_result, null, false)
        // Tracks the child currently looked up, so a missing one can be reported by name
        var id = R.id.back_view
        val backView = ViewBindings.findChildViewById<View>(view, R.id.back_view) as RtlImageView?
        if (backView != null) {
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view) as LottieAnimationView?
            if (loadingView != null) {
                id = R.id.request_button
                val requestButton = ViewBindings.findChildViewById<View>(view, R.id.request_button) as AppCompatTextView?
                if (requestButton != null) {
                    id = R.id.result_list_view
                    val resultListView = ViewBindings.findChildViewById<View>(view, R.id.result_list_view) as RecyclerView?
                    if (resultListView != null) {
                        id = R.id.rizz_limit_view
                        val rizzLimitView = ViewBindings.findChildViewById<View>(view, R.id.rizz_limit_view) as RizzLimitView?
                        if (rizzLimitView != null) {
                            id = R.id.tips_error_view
                            val tipsErrorView = ViewBindings.findChildViewById<View>(view, R.id.tips_error_view) as AutoHideErrorView?
                            if (tipsErrorView != null) {
                                id = R.id.tips_view
                                val tipsView = ViewBindings.findChildViewById<View>(view, R.id.tips_view) as AppCompatTextView?
                                if (tipsView != null) {
                                    id = R.id.title_cl
                                    val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_cl) as ConstraintLayout?
                                    if (titleLayout != null) {
                                        id = R.id.title_view
                                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_view) as AppCompatTextView?
                                        if (titleView != null) {
                                            // Reached only when all nine children were found; the
                                            // root is cast to ConstraintLayout and handed over
                                            // with them and the constant 11.
                                            binding = I0IoOII1(
                                                view as ConstraintLayout,
                                                backView, loadingView, requestButton, resultListView, rizzLimitView,
                                                tipsErrorView, tipsView, titleLayout, titleView, 11
                                            )
                                            return binding.O1Io111l()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if back_view and loading_view are found but request_button is not, id still
        // holds R.id.request_button, so getResourceName returns its full
        // "package:id/request_button" form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCodec.decode("", "") + resourceName)
    }

    override fun initViews() {
        I10Il10i.Ooil0I10(binding.O0ollOo as RecyclerView)
        (binding.O0ollOo as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding.O0ollOo as RecyclerView).adapter = adapter
        adapter.isStateViewEnable = true

        val errorView = LayoutInflater.from(this)
            .inflate(R.layout.layout_quote_result_error, null, false)
        // If the error layout has no retry_button, no retry listener is attached from here.
        errorView.findViewById<MaterialCardView?>(R.id.retry_button)?.let { retryBtn ->
            I10Il10i.IoioO(retryBtn, QuoteClickAction(this, 2))
        }

        // Swap in the error layout and tell the list how the state row changed
        val resultAdapter = adapter
        val wasShowing = resultAdapter.displayEmptyView()
        resultAdapter.stateView = errorView
        val isShowing = resultAdapter.displayEmptyView()
        // Maps the before and after checks to row 0: it appears, so insert; it disappears, so
        // remove; it shows both times, so change with payload 0; it is never shown, so no
        // notification.
        if (wasShowing && !isShowing) {
            resultAdapter.notifyItemRemoved(0)
        } else if (isShowing && !wasShowing) {
            resultAdapter.notifyItemInserted(0)
        } else if (wasShowing && isShowing) {
            resultAdapter.notifyItemChanged(0, 0)
        }

        // The same extra that loadResult later passes to LoadResultAction.
        val source = intent.getStringExtra(extraKey)
        if (source == quoteSourceValue) {
            (binding.io0o0i0 as AppCompatTextView).text = getString(R.string.title_quote_result)
            (binding.I1OIollO as AppCompatTextView).text = getString(R.string.text_quote_result_tips)
        } else {
            (binding.io0o0i0 as AppCompatTextView).text = getString(R.string.title_rizz_result)
            (binding.I1OIollO as AppCompatTextView).text = getString(R.string.text_rizz_result_tips)
        }

        viewModel.let {
            // Without the extra, the repository source is left unchanged.
            source ?: return@let
            it.repository.updateSource(source)
        }
    }

    fun loadResult() {
        // Read again on each call, so a retry uses whatever extra the current intent carries.
        val messageId = intent.getStringExtra(extraKey)
        // Runs on Dispatchers.IO inside lifecycleScope, so the work is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = LoadResultAction(
            this, messageId, null
        ))
    }

    /**
     * A retry goes through loadResult and passes the same arguments as the first load.
     */
    override fun onRetry() {
        loadResult()
    }

    /**
     * Each collector gets its own coroutine on lifecycleScope's main dispatcher, so a suspended
     * collection does not hold up the others, and all of them stop when the activity is destroyed.
     */
    override fun observeState() {
        lifecycleScope.launch(block = CollectResultsAction(this, null))
        lifecycleScope.launch(
            block =
                CollectLoadingAction(this, null),
        )
        lifecycleScope.launch(
            block =
                CollectErrorAction(this, null),
        )
        lifecycleScope.launch(block = CollectLimitAction(this, null))
    }

    override fun bindClickListeners() {
        // QuoteClickAction codes in this class: 0 for the back view, 1 for the request button and
        // 2 for the retry button set in initViews.
        I10Il10i.IoioO(binding.l1I0ill0 as RtlImageView, QuoteClickAction(this, 0))
        I10Il10i.IoioO(binding.oI1O1IiI as AppCompatTextView, QuoteClickAction(this, 1))
        adapter.itemClickListener = ActivityCallback(this, 15)
    }
}
