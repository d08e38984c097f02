/*
 * Runs the home screen: a link field, download and paste buttons, a grid of recent users, a
 * preview card for the last download, and the ad slots. A typed link is checked by a regex and
 * LinkParser.isSupported, and the download button hands it to ParsingDialogs.show. Pasted or
 * clipboard links go through homeViewModel.parseClipboardLink with callback objects that get this
 * fragment. Activity-scoped view models send login, clipboard, pending-link and storage signals
 * that the fragment observes, and binding is null outside onCreateView..onDestroyView. The
 * download observer is attached in onResume and removed in onPause, and each ad listener is
 * attached before its showAd call.
 */
package app.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ads2.BaseAd
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialog.parser.BaseParserDialog
import avatar.AvatarAdapter
import ads3.AdHelper
import app.analytics2.AnalyticsHub
import app.analytics2.AnalyticsHub.EventLogger
import app.analytics2.ThinkingTracker
import app.base.BaseFragment
import app.config.RemoteConfigManager
import app.dialog.ParsingDialogs
import app.download2.DownloadHelper
import extensions.setOnClick
import app.support.FileHelper as LocalFileChecker
import app.instagram.InstagramLinks.LinkParser
import logging.Logger
import app.instagram.dialog.InstagramLoginDialog
import app.instagram.dialog.LoginDialogFragment
import app.download3.DownloadTask as MediaData
import app.data.model.InsMediaItem as MediaItem
import app.permission.PermissionUtil
import app.shared.SharedViewModel
import app.vms.BooleanStateViewModel
import app.vms.doNetworkTest
import app.vms.InsMediaViewModel
import app.vms.InsMediaViewModelFactory
import app.vms.InsUserViewModel
import app.vms.InsUserViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.d92
import kotlinx.coroutines.flow.distinctUntilChanged
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ig.ins.saver.video.downloader.app.main.home.HowActivity
import ig.ins.saver.video.downloader.app.main.home.adapter.layoutmanager.FrequentGridLayoutManager
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import ins.freevideodownload.pro.R
import app.ui.binding.FragmentHomeBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import upgrade.dialog.showUpgradeDialog
import app.home.ViewModelFactory as LinkViewModelFactory
import app.home.HomeItemClickListener as RecentItemClickListener
import app.home.EmptyClickListener as PreviewCollectionClickListener
import app.home.UpgradeCheckFunction
import app.home.UpgradeCheckFunction as PasteParseSuccessCallback
import app.home.UpgradeCheckFunction as ClipboardParseSuccessCallback
import app.home.SaveUrlCallback as ClipboardParseFailCallback
import app.adcache.AdManager
import kotlinx.coroutines.CoroutineScope

class HomeFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity shares one instance, built
     * from the App's user and media repositories and billing client; it answers isVip, keeps
     * shownInstaGuideLinks and drives the login, clipboard and pending-link signals observed
     * below.
     */
    val homeViewModel by activityViewModels<LinkViewModel> {
        val app = requireContext().applicationContext as App
        LinkViewModelFactory(
            app,
            app.userRepository,
            app.mediaRepository,
            app.billingClient,
        )
    }
    /**
     * Activity-scoped source of recentUsers for the grid.
     */
    private val parsingViewModel: InsUserViewModel by activityViewModels {
        InsUserViewModelFactory(
            requireContext().applicationContext as App,
            (requireContext().applicationContext as App).userRepository
        )
    }
    /**
     * Used here only to publish parsingLoading through setParsingLoading.
     */
    private val downloadViewModel: InsMediaViewModel by activityViewModels {
        InsMediaViewModelFactory(
            requireActivity().applicationContext as App,
            (requireContext().applicationContext as App).userRepository,
            (requireContext().applicationContext as App).mediaRepository
        )
    }
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Receives the network test started on each resume and supplies the storageLess flag shown as
     * a warning layout.
     */
    private val guideViewModel by activityViewModels<BooleanStateViewModel>()

    /**
     * Bound in onCreateView and cleared in onDestroyView; every use goes through ?., so callbacks
     * that arrive after the view is gone change nothing.
     */
    @JvmField var binding: FragmentHomeBinding? = null
    /**
     * Holds the dialog returned by the last ParsingDialogs.show call; while it is non-null the
     * clipboard check does not start an automatic parse.
     */
    @JvmField var downloadAd: BaseParserDialog? = null
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again when
     * the view is recreated.
     */
    @JvmField val recentAdapter = AvatarAdapter(ArrayList())
    /**
     * Kept as one instance so onPause removes exactly the observer that onResume added.
     */
    private val downloadObserver = Observer<Boolean?> { observeDownloadComplete(it) }
    /**
     * Together with homeAdListener, records the ad and listener that loadHomeAd installed, so
     * onDestroyView can detach only its own listener.
     */
    private var homeAd: BaseAd? = null
    private var homeAdListener: d92? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching, as fragments require, and the binding wraps that
        // root.
        return inflater.inflate(R.layout.fragment_home, container, false).also {
            binding = FragmentHomeBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check leaves the listener alone if something else has replaced it on the
        // shared ad; clearing ours stops a later load from calling back into this fragment.
        homeAd?.let { if (it.adResponse === homeAdListener) it.adResponse = null }
        homeAd = null
        homeAdListener = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observe call in onResume, so the download check runs only while the
        // fragment is resumed.
        DownloadHelper.loadingLiveData().removeObserver(downloadObserver)
    }

    /**
     * Acts only on true, with no child fragments and neither parser dialog tag present in the
     * activity's manager; for example, while "VipParsingDialog" is showing nothing happens and the
     * flag stays true. Posting false first keeps the same true value from being handled twice
     * before HomeDownloadCompleteObserver runs.
     */
    private fun observeDownloadComplete(downloading: Boolean?) {
        if (downloading == true && childFragmentManager.fragments.size <= 0) {
            val activityManager = requireActivity().supportFragmentManager
            if (activityManager.findFragmentByTag("ParsingAndDownloadDialog") == null &&
                activityManager.findFragmentByTag("VipParsingDialog") == null
            ) {
                DownloadHelper.loadingLiveData().postValue(false)
                lifecycleScope.launch {
                    HomeDownloadCompleteObserver(this@HomeFragment).observe()
                }
            }
        }
    }

    private fun handleAdEvent(event: String) {
        val activity = getActivity()
        // Proceeds only for the event "ad" when the activity is a HomeActivity that is not
        // destroyed.
        if (activity != null && !activity.isDestroyed && activity is HomeActivity && event == "ad") {
            lifecycleScope.launch {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // LiveData delivers its current value on observe, so a true posted while paused is handled
        // as soon as the fragment resumes.
        DownloadHelper.loadingLiveData().observe(viewLifecycleOwner, downloadObserver)
        // Launched in the activity-scoped view model's scope, so the test starts on every resume
        // and is not cancelled with this fragment's view.
        guideViewModel.viewModelScope.launch {
            doNetworkTest(guideViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.showLoginFragment.observe(viewLifecycleOwner) { show ->
            if (show) {
                // The flag is reset before showing, so the same value replayed after view
                // recreation does not open a second dialog.
                homeViewModel.showLoginFragmentState.setValue(false)
                LoginDialogFragment.show(childFragmentManager)
            }
        }
        homeViewModel.showLoginDialog.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                // Same reset-before-show rule as the login fragment; show == true also ignores a
                // null value.
                homeViewModel.showLoginDialogState.setValue(false)
                val instagramLoginDialog = InstagramLoginDialog()
                if (!instagramLoginDialog.isAdded) {
                    instagramLoginDialog.show(childFragmentManager, "InsLoginDialog")
                }
            }
        }
        binding?.btnHow?.setOnClick {
            val activity = requireContext()
            activity.startActivity(Intent(activity, HowActivity::class.java))
        }
        binding?.btnDownloadWrapper?.setOnClick {
            val context = getContext() ?: return@setOnClick
            // From Android 10 (API 29, VERSION_CODES.Q) on no storage permission is checked; below
            // it both read and write permissions must be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionUtil.has(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val content = binding?.etLink?.text?.trim().toString()
                if (!LinkParser.isSupported(content)) {
                    EventLogger.logFirebaseEvent(content, LinkParser.isSupported(content))
                    g_2.n(getContext(), R.string.input_url_invalid)
                } else {
                    EventLogger.logFirebaseEvent(content, LinkParser.isSupported(content))
                    val activity = getActivity() ?: return@setOnClick
                    val isVip = homeViewModel.isVip()
                    // The dialog type follows the VIP state and is shown in the activity's
                    // manager, which is where observeDownloadComplete looks for its tags; "home"
                    // names the source, and a non-null dialog is kept in downloadAd.
                    val dialog = ParsingDialogs.show(isVip, activity.supportFragmentManager, content, "home", UpgradeCheckFunction(this@HomeFragment))
                    if (dialog != null) {
                        downloadAd = dialog
                    }
                }
                // Logged for every click that passes the permission check, whether the link was
                // supported or not.
                AnalyticsHub.logEvent(null, "click_download_btn")
                ThinkingTracker.track("click_download_btn")
            } else {
                // Without permission the event name carries the case, and HomeActivity is asked
                // for the storage permission only if it is still alive.
                EventLogger.logFirebaseEvent(
                    "no_permission_download",
                    LinkParser.isSupported("no_permission")
                )
                val activity = getActivity()
                if (activity is HomeActivity && !activity.isDestroyed) {
                    activity.requestStoragePermission()
                }
            }
        }

        binding?.insUserRecyclerView?.setHasFixedSize(true)

        binding?.insUserRecyclerView?.layoutManager = FrequentGridLayoutManager(requireContext())
        binding?.insUserRecyclerView?.adapter = recentAdapter
        // An empty list leaves the layout and adapter as they were; longer lists are cut to the
        // first four, so seven users show indices 0 to 3.
        parsingViewModel.recentUsers.observe(viewLifecycleOwner) { value ->
            if (value.isNotEmpty()) {
                binding?.frequentLayout?.isVisible = true
                var list = value
                if (value.size > 4) {
                    // subList returns a view backed by the observed list, not a copy.
                    list = value.subList(0, 4)
                }
                recentAdapter.x(list)
            }
        }
        recentAdapter.e = RecentItemClickListener(this)

        binding?.btnPreviewShare?.setOnClick {
            lifecycleScope.launch {
                HomeDownloadResultNotifier(this@HomeFragment).notifyResult()
            }
        }
        binding?.btnPreviewCollection?.setOnClickListener(PreviewCollectionClickListener())
        // The banner and the play button both open the same preview through
        // goPreviewHomeCardMedia.
        binding?.ivPreviewBanner?.setOnClick {
            lifecycleScope.launch {
                goPreviewHomeCardMedia(this@HomeFragment)
            }
        }
        binding?.btnPreviewPlay?.setOnClick {
            lifecycleScope.launch {
                goPreviewHomeCardMedia(this@HomeFragment)
            }
        }

        binding?.btnInputClear?.setOnClick {
            // Setting null empties the field, which runs afterTextChanged with empty text and
            // resets the clear button and the selected states.
            binding?.etLink?.setText(null)
        }
        binding?.btnPasteWrapper?.setOnClick {
            val context = getContext()
            if (context != null) {
                // Same version and permission gate as the download button.
                val has = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    true
                } else {
                    PermissionUtil.has(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                if (has) {
                    // autoDownload is false here, unlike the clipboard check, so a pasted link is
                    // parsed without starting a download by itself.
                    homeViewModel.parseClipboardLink(
                        activity = context,
                        autoDownload = false,
                        onSingleSuccess = PasteParseSuccessCallback(this),
                        onFail = PasteParseFailCallback(this),
                    )
                } else {
                    val activity = getActivity()
                    if (activity is HomeActivity && !activity.isDestroyed) {
                        activity.requestStoragePermission()
                    }
                    EventLogger.logFirebaseEvent("no_permission_paste", LinkParser.isSupported("no_permission"))
                }
            }
            // Logged on every paste click, even when the context is null or permission is missing.
            AnalyticsHub.logEvent(null, "click_paste_link")
            ThinkingTracker.track("click_paste_link")
        }
        binding?.membershipGuideCl?.setOnClick {
            MembershipGuideActivity.start(
                requireActivity(),
                "home_banner",
                false
            )
        }
        binding?.etLink?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Updates the field's look on each edit: a clear button while there is text, and
            // selected states that mark unsupported links.
            override fun afterTextChanged(s: Editable?) {
                val txt = s.toString().trim()
                Logger.debug("after text change = $txt")
                if (txt.isNotEmpty()) {
                    binding?.btnInputClear?.visibility = View.VISIBLE
                    var isMatched = false
                    try {
                        // Accepts http, https or ftp followed by a dotted host and an optional
                        // path; the pattern is compiled on every change and a failure only leaves
                        // isMatched false.
                        val linkPattern = Pattern.compile("^(https?|ftp)://[\\w-]+(\\.[\\w-]+)+([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])?$")
                        isMatched = linkPattern.matcher(txt).matches()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Text that is not a URL, such as "hello", returns here with the clear button
                    // shown but the previous selected states kept.
                    if (!isMatched) return
                    val unsupported = !LinkParser.isSupported(txt)
                    // etLink and the clear button are selected for unsupported links, the link
                    // icon for supported ones.
                    binding?.etLink?.isSelected = unsupported
                    binding?.ivInputLink?.isSelected = LinkParser.isSupported(txt)
                    binding?.btnInputClear?.isSelected = unsupported
                } else {
                    binding?.btnInputClear?.visibility = View.GONE
                    binding?.etLink?.isSelected = false
                    binding?.ivInputLink?.isSelected = false
                    binding?.btnInputClear?.isSelected = false
                }
            }

        })
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment is at least STARTED, and null
            // values are skipped.
            homeViewModel.pendingLink.flowWithLifecycle(lifecycle).distinctUntilChanged()
                .collect { t ->
                    t ?: return@collect
                    // Resetting to null after use lets distinctUntilChanged pass the same link
                    // again the next time it is set.
                    homeViewModel.pendingLink.value = null
                    binding?.etLink?.setText(t)
                    // Puts the cursor after the inserted link.
                    binding?.etLink?.setSelection(t.length)
                }
        }
        guideViewModel.networkError.observe(viewLifecycleOwner) { }
        // Only true shows the warning; false or null hides it.
        guideViewModel.storageLess.observe(viewLifecycleOwner) { flag ->
            val disp = if (flag == true) View.VISIBLE else View.GONE
            binding?.storageLessLayout?.visibility = disp
        }

        homeViewModel.checkClipboard.observe(viewLifecycleOwner) { show ->
            if (show) {
                // Reset first so a replayed value does not parse the clipboard twice.
                homeViewModel.checkClipboardState.setValue(false)
                // Skipped while a parser dialog from the download button is held in downloadAd.
                if (downloadAd != null) return@observe
                val context = getContext() ?: return@observe
                val canWrite = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionUtil.has(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // Without permission the clipboard is not read; the permission request and log
                // mirror the paste button.
                if (!canWrite) {
                    val activity = getActivity()
                    if (activity is HomeActivity && !activity.isDestroyed) {
                        activity.requestStoragePermission()
                    }
                    EventLogger.logFirebaseEvent(
                        "no_permission_check",
                        LinkParser.isSupported("no_permission")
                    )
                } else if (isResumed && isAdded && isVisible) {
                    // Parses only when the fragment is resumed, added and visible, and with
                    // autoDownload true, unlike the paste button.
                    homeViewModel.parseClipboardLink(
                        activity = context,
                        autoDownload = true,
                        onSingleSuccess = ClipboardParseSuccessCallback(this),
                        onFail = ClipboardParseFailCallback(this)
                    )
                }
            }
        }

        lifecycleScope.launch {
            HomeStatusCollector(this@HomeFragment).collect()
        }
        // Each emission launches a separate child coroutine in the fragment's scope; earlier ones
        // are not cancelled by later emissions.
        lifecycleScope.launch {
            // Ads switched off (AdManager.vipState) empty the home ad slot.
            AdManager.vipState.flowWithLifecycle(lifecycle).collect { off ->
                launch(block = GuideAdVisibilityCoroutine(this@HomeFragment, off == true, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        lifecycleScope.launch {
            // A banner whose first load failed (AdManager.pendingAdState names it) is loaded again.
            AdManager.pendingAdState.flowWithLifecycle(lifecycle).collect { placement ->
                launch(block = HomeBannerAdCoroutine(this@HomeFragment, placement as String?, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        lifecycleScope.launch {
            // The upgrade dialogs open in this fragment's child manager, where UpgradeCheckFunction
            // looks for them before it opens a parser dialog.
            showUpgradeDialog(childFragmentManager)
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
        lifecycleScope.launch {
        }
        lifecycleScope.launch {
        }
        lifecycleScope.launch(Dispatchers.Default) {
        }
        // The home ad is requested on every view creation, then the exit native ad is shown if the
        // activity is still alive.
        loadHomeAd()
        val exitActivity = getActivity()
        if (exitActivity != null && !exitActivity.isDestroyed) {
            AdHelper.showAd(exitActivity, "exit_native_ad")
        }
        lifecycleScope.launch {
        }
    }

    private fun showInstaGuideDialog(url: String) {
        // All four must hold: the remote flag is on, the URL mentions instagram, LinkParser does
        // not support it, and it has not been shown before.
        val show =
            RemoteConfigManager.getBoolean("ins2_show_insta_guide_dialog") && url.contains("instagram") && !LinkParser.isSupported(
                url
            ) && !homeViewModel.shownInstaGuideLinks.contains(url)
        if (show) {
            // The URL is recorded in the activity-scoped view model before the dialog opens, so
            // each link triggers the guide at most once for that view model's lifetime.
            homeViewModel.shownInstaGuideLinks.add(url)
        } else {
            return
        }
        val fm = childFragmentManager
        AnalyticsHub.logEvent(null, "show_insta_guide_dialog")
        ThinkingTracker.track("show_insta_guide_dialog")
        val dialog = InstaNoteDialogFragment()
        if (!dialog.isAdded) {
            dialog.show(fm, "NoteInstaHomeDialog")
        }
    }

    /**
     * Requires a non-empty igMediaItemList, since the type icon reads element 0 as video or photo.
     */
    fun bindPreview(data: MediaData) {
        val context = context ?: return
        val video = data.igMediaItemList[0].insType == "video"
        binding?.ivPreviewType?.setImageResource(if (video) R.drawable.ic_home_preview_video else R.drawable.ic_home_preview_photo)

        // Prefer an already downloaded local file over the remote image
        var localItem: MediaItem? = null
        // The first item whose local path is non-empty and exists on disk wins; with none, the
        // remote displayUrl is used.
        for (item in data.igMediaItemList) {
            if (item.downloadLocalPath.isNotEmpty()) {
                val exists = LocalFileChecker.exists(context, item.downloadLocalPath)
                if (exists) {
                    localItem = item
                    break
                }
            }
        }
        val model = localItem?.downloadLocalPath ?: data.igMedia.displayUrl
        // The view tag holds the last loaded model, so binding the same data again skips a new
        // Glide request.
        if (binding?.ivPreviewBanner?.tag != model) {
            binding?.ivPreviewBanner?.tag = model
            binding?.ivPreviewBanner?.let {
                Glide.with(it)
                    .load(model)
                    .centerCrop()
                    .placeholder(R.drawable.ic_preview_placeholder)
                    .into(it)
            }
        }

        // The avatar uses the same tag check as the banner and is drawn as a circle.
        val avatar = data.pickUrl(context)
        if (binding?.ivPreviewAvatar?.tag != avatar) {
            binding?.ivPreviewAvatar?.tag = avatar
            binding?.ivPreviewAvatar?.let {
                Glide.with(it)
                    .load(avatar)
                    .circleCrop()
                    .placeholder(R.drawable.ic_photo_placeholder)
                    .into(it)
            }
        }
        binding?.tvPreviewUsername?.text = data.mediaInfo?.username
    }

    fun setParsingLoading(loading: Boolean) {
        // The activity-scoped downloadViewModel carries this flag to any observer of
        // parsingLoading.
        downloadViewModel.parsingLoading.value = loading
    }

    /**
     * If the download banner is already loaded, it only sets parsingLoading to true and returns
     * without showing; otherwise it attaches DownloadBannerAdListener to the ad and then calls
     * showAd.
     */
    fun loadDownloadBannerAd() {
        val context = getActivity() ?: return
        val ad = AdHelper.findAd("download_banner_ad")
        if (ad?.isAdAvailable() == true) {
            setParsingLoading(true)
            return
        }
        val ad2 = AdHelper.findAd("download_banner_ad")
        if (ad2 != null) {
            // The loaded handler is attached before showAd is called, so a load finished during
            // that call reaches it.
            ad2.adResponse = DownloadBannerAdListener(this)
        }
        AdHelper.showAd(context, "download_banner_ad")
    }

    companion object {
        /** No view id, as View.NO_ID. */
        const val NO_ID = View.NO_ID

        @JvmStatic
        fun showInstaGuideDialog(fragment: HomeFragment, url: String) = fragment.showInstaGuideDialog(url)

        /** A parser dialog's result: the home screen's ad for it. */
        @JvmStatic
        fun showAdPage(fragment: HomeFragment, showType: String) = fragment.handleAdEvent(showType)
    }

    /**
     * Picks the ad key from the remote value "home_ad_type": "banner" gives home_banner_ad,
     * "native" gives home_native_ad, and any other value falls back to home_banner_ad.
     */
    fun loadHomeAd() {
        val type = RemoteConfigManager.getString("home_ad_type")
        val adKey = if (type == "banner") "home_banner_ad" else if (type == "native") "home_native_ad" else "home_banner_ad"
        val ad = AdHelper.findAd(adKey)
        if (ad?.isAdAvailable() == true) {
            val container = binding?.adContainer ?: return
            // An ad already loaded is rendered at once, and the container is shown only when
            // renderInLayout returns true.
            container.isVisible = AdHelper.findAd(adKey)?.renderInLayout(container) == true
        } else {
            val ad2 = AdHelper.findAd(adKey)
            // Installed before showAd, so a finished load renders the ad into the
            // container.
            ad2?.adResponse = object : d92() {
                // Returns without effect if the view is gone; banners go through showBanner, while
                // native ads render with layout_ad_native_home.
                override fun c() {
                    val container = binding?.adContainer ?: return
                    val res = if (type == "banner") {
                        AdHelper.showBanner(adKey, container)
                    } else if (type == "native") {
                        val nativeAd = AdHelper.findAd(adKey)
                        nativeAd?.renderInto(container, R.layout.layout_ad_native_home)
                    } else {
                        AdHelper.showBanner(adKey, container)
                    }
                    // A null result, such as no native ad found, hides the container.
                    container.isVisible = res ?: false
                }
            }
            // Recorded so onDestroyView can remove this listener if it is still attached.
            homeAd = ad2
            homeAdListener = ad2?.adResponse
            val adActivity = requireActivity()
            AdHelper.showAd(adActivity, adKey)
        }
    }
}
