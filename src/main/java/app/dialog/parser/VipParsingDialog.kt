/*
 * Shows a dialog that parses a source URL and updates its views from the main view model's pop
 * flow. onViewCreated first subscribes VipParsingStateObserver, whose collector applies each
 * request on the main thread. It then attaches the two icon click handlers and calls startParsing.
 * resetParsing reports an empty result, dismisses the dialog and sends the current loading state
 * again.
 */
package app.dialog.parser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.ImageTextImageBinding
import app.download2.DownloadHelper
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import extensions.setOnClick

class VipParsingDialog : BaseParserDialog() {
    /**
     * Set in createView and cleared in onDestroyView, so it is null whenever the dialog has no
     * view. For that reason every use goes through a safe call.
     */
    @JvmField var binding: ImageTextImageBinding? = null
    
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_vip_parsing, container, false)
        // Every view of the layout must be present, otherwise the id of the first missing one is reported
        var id = R.id.close_view
        val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_view)
        if (closeView != null) {
            id = R.id.detect_desc_view
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.detect_desc_view) != null) {
                id = R.id.detect_icon_view
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.detect_icon_view) != null) {
                    id = R.id.detect_title_view
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.detect_title_view) != null) {
                        id = R.id.loading_lottie_view
                        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_lottie_view) != null) {
                            id = R.id.parser_fail_tv
                            val parserFailView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.parser_fail_tv)
                            if (parserFailView != null) {
                                id = R.id.retry_parsing_icon_aciv
                                val retryView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.retry_parsing_icon_aciv)
                                if (retryView != null) {
                                    val root = view as ConstraintLayout
                                    // Only the root, close, failure-text and retry views are kept.
                                    // The detect and loading views are checked for presence and
                                    // nothing more.
                                    binding = ImageTextImageBinding(root, closeView, parserFailView, retryView)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last view looked up, which is the first one missing. For example, if
        // detect_title_view is absent, the chain stops with id still set to detect_title_view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The view no longer exists after super.onDestroyView, so the binding is dropped rather
        // than holding on to its views.
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs off the main thread, and the collector switches to Main for UI work.
        // It subscribes here, before startParsing below, so no state of this parse is missed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
            // The observer collects popFlow without lifecycle gating. It keeps running until the
            // viewLifecycleOwner scope is cancelled when the view is destroyed.
            VipParsingStateObserver(this@VipParsingDialog)()
        }
        // Click handlers are attached only when createView produced a binding.
        binding?.leftIcon?.let {
            it.setOnClick(ClickBackListener(this))
        }
        binding?.rightIcon?.let {
            it.setOnClick(RetryParsingClickListener(this))
        }
        startParsing()
    }
    
    fun startParsing() {
        // Without a context, for example when the dialog is detached, no parse is started and
        // popQueueData is not called.
        val context = context ?: return
        timerJob = mainViewModel.launchParseTask(context, sourceUrl, openedAt)
        mainViewModel.popQueueData(true)
    }
    
    fun resetParsing() {
        onResultCallback?.invoke("")
        dismissDialog()
        // Re-emit the current loading state to its observers
        val loading = DownloadHelper.loadingLiveData.value
        // LiveData setValue notifies active observers even when the value is unchanged, and it
        // must be called on the main thread.
        DownloadHelper.loadingLiveData.value = loading
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
