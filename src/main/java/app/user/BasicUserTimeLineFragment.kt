/*
 * Base fragment for a user's media timeline. It shows the media in a three-column grid, loads more
 * items at the end of the list, and swaps between loading, error and empty views that are inflated
 * the first time each is needed. Subclasses provide loadData and loadMore. onViewCreated sets up
 * the adapter, the download button and the selection-count observer, then shows the loading view
 * and calls loadData. The activity-scoped viewModel holds the selection count and the download and
 * VIP logic, and every view reference is cleared in onDestroyView.
 */
package app.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import extensions.onClick
import extensions.show
import app.listener.TimelineItemClickListener
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import ins.freevideodownload.pro.databinding.FragmentInstaUserTimelineBinding
import kotlinx.coroutines.launch

abstract class BasicUserTimeLineFragment : BaseFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView, which is why every access goes
     * through ?.
     */
    var binding: FragmentInstaUserTimelineBinding? = null
    val argName: String?
        get() = arguments?.getString("arg_name")
    val contentAdapter by lazy { MediaItemAdapter() }
    lateinit var adapterHelper: QuickAdapterHelper
    /**
     * Scoped to the activity, so fragments in the same activity share this instance; the factory
     * builds it from the repositories and billing client held by the App application.
     */
    val viewModel by activityViewModels<UserPageViewModel2> {
        DownloadViewModelFactory(
            (requireContext().applicationContext as App).getFeatureRepository(),
            (requireContext().applicationContext as App).getAppRepository(),
            (requireContext().applicationContext as App).getBillingClient()
        )
    }

    val contentViewModel by viewModels<UserPageViewModel> { UserPageViewModelFactory() }
    open fun observeSelectionCount() {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, the
        // same point at which binding is cleared.
        viewModel.downloadCount.value.observe(viewLifecycleOwner, ::observeChooseCount)
    }

    private fun observeChooseCount(it: Int?) {
        if (it == null) return
        // For example, a count of 3 enables the button and labels it "origin(3)", while 0 disables
        // it and shows the plain label; a null count leaves the button unchanged.
        val canDownload = it != 0
        binding?.downloadButton?.isEnabled = canDownload
        binding?.downloadButton?.text = getString(R.string.selection_btn_download).let { origin ->
            if (it != 0) {
                "$origin(${it})"
            } else {
                origin
            }
        }
    }

    /**
     * Each of these stays null until its stub is first inflated; the inflated view is then kept so
     * later calls only show it again.
     */
    var loadingContainer: View? = null
    var loadingAnimation: LottieAnimationView? = null
    private var errorContainer: View? = null
    private var emptyContainer: View? = null
    abstract fun loadData()
    abstract fun loadMore()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentInstaUserTimelineBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }.root
    }

    /**
     * Clearing the containers makes the next view inflate fresh stubs instead of showing views
     * from the destroyed layout.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loadingContainer = null
        loadingAnimation = null
        errorContainer = null
        emptyContainer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        contentAdapter.itemClickedListener = TimelineItemClickListener(this)
        binding?.downloadButton?.onClick {
            showDownloadDialog()
        }
        observeSelectionCount()
        // The loading view is shown before loadData so it is visible while the first page is
        // fetched.
        showLoadingView()
        loadData()
    }

    open fun setupAdapter() {
        adapterHelper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    loadMore()
                }

                // A failed load-more retries through loadData, not loadMore.
                override fun onFailRetry() {
                    loadData()
                }
            }).build()
        binding?.contentView?.apply {
            layoutManager = QuickGridLayoutManager(requireContext(), 3)
            adapter = adapterHelper.adapter
        }
    }

    fun showLoadingView() {
        if (loadingContainer == null) {
            // The first call inflates the stub; later calls take the else branch, show the kept
            // view and restart the animation.
            loadingContainer = binding?.loadingCl?.inflate()
            loadingAnimation = loadingContainer?.findViewById(R.id.loading_view)
            loadingAnimation?.playAnimation()
        } else {
            loadingContainer?.show()
            loadingAnimation?.playAnimation()
        }
    }

    fun showErrorView() {
        if (errorContainer == null) {
            errorContainer = binding?.errorCl?.inflate()
            // The retry listener is attached only on first inflation, because later calls reuse
            // the same view.
            errorContainer?.findViewById<ConstraintLayout>(R.id.retry_cl)?.onClick {
                showLoadingView()
                loadData()
            }
        } else {
            errorContainer?.show()
        }
    }

    fun showEmptyView() {
        if (emptyContainer == null) {
            emptyContainer = binding?.emptyCl?.inflate()
        } else {
            emptyContainer?.show()
        }
    }

    /** The page's list, error and empty views under the names the story observer uses. */
    fun getAdapter() = contentAdapter

    /**
     * These delegate unchanged to showErrorView and showEmptyView.
     */
    fun showError() = showErrorView()

    fun showEmpty() = showEmptyView()

    // VIP users start the download directly; others get the download/VIP guide dialog.
    private fun showDownloadDialog() {
        // The VIP check and the download start run inside a coroutine tied to the fragment's
        // lifecycle.
        lifecycleScope.launch {
            if (viewModel.billingClientLifecycle.isVip()) {
                viewModel.startDownload(
                    requireActivity(),
                    argName.let {
                        if (it.isNullOrEmpty()) {
                            ""
                        } else {
                            "https://www.instagram.com/$it/"
                        }
                    }
                )
            } else {
                val name = argName
                val DOWNLOAD_DIALOG = "DownloadAndVipGuideDialog"
                // Checking the tag first means a repeated tap does not open a second dialog while
                // one is already attached.
                if (childFragmentManager.findFragmentByTag(DOWNLOAD_DIALOG) == null) {
                    VipGuideDialog().apply {
                        arguments = bundleOf("arg_name" to name)
                    }.show(childFragmentManager, DOWNLOAD_DIALOG)
                }
            }
        }
    }
}
