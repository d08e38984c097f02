/*
 * Shows a dialog that follows one link through parsing and downloading, animating a colored
 * percentage while the work runs in view models, and decides how the dialog closes. onViewCreated
 * collects several parser view model flows for the view's lifetime. Parse states drive
 * showStartParsing, download states drive showDownloading, and result states drive
 * showParsedResult, while flag flows switch the reward path, the background-download button and
 * the login guide. Both progress animations advance in at most three steps, and each step reads
 * the main view model's error code or state list to decide whether to stop, finish at 100%, or
 * take another step toward 99%. Finishing goes through handleDownloadResult, which either closes
 * at once when a reward is pending or shows the "parser" interstitial first, and closePage then
 * dismisses the dialog and hands the source URL to onResultCallback.
 */
package app.dialog.parser

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.animation.doOnEnd
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.bb_2
import com.google.android.material.card.MaterialCardView
import ads3.AdHelper
import app.ui.binding.ParsingDialogBinding
import app.download2.DownloadHelper
import extensions.hide
import extensions.onClick
import extensions.show
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.instagram.InstagramLinks.LinkParser
import logging.Logger
import kotlinx.coroutines.flow.collect

/**
 * Timers, retries and pop events handled here are all keyed to openedAt, so states stamped for a
 * different open of the dialog are not dispatched by this one.
 */
class ParsingAndDownloadDialog : BaseParserDialog() {
    /**
     * Set only in createView and cleared in onDestroyView; animator, handler and coroutine
     * callbacks that fire later read it with ?. and so touch no views.
     */
    private var binding: ParsingDialogBinding? = null
    /**
     * Holds the last state from the download or result flow; parse-flow states do not update it.
     * showBackgroundButton reads its code and showParsedResult reads its url, result and
     * timestamp; null means neither flow has emitted yet.
     */
    var parsingState: ParserState? = null
    /**
     * Mirrors excitationFlag; when true, handleDownloadResult closes with from 3 and skips the
     * interstitial.
     */
    private var needsReward = false
    /**
     * Kept in a field so a new download step can detach and cancel the step before it; parse steps
     * use local animators instead.
     */
    private var downloadAnimator: ValueAnimator? = null
    /**
     * Last value drawn by a parse-step animator; starts at 0 and sets the next step's target, e.g.
     * 8 after the first step gives a next target of 53.
     */
    private var progressValue = DEFAULT_CODE

    companion object {
        /**
         * Serves both as the starting progress and as the code assumed when parsingState is null;
         * 0 lies outside the 2000..2999 range that showBackgroundButton requires.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Inflates the layout without attaching it and resolves each required child by ID, building
     * the binding only when every lookup succeeds; the first missing view stops the search and
     * throws.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_parsing_and_download,
            container,
            false
        )
        // id always holds the ID currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        var id = R.id.background_download_actv
        val backgroundDownloadActv = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (backgroundDownloadActv != null) {
            id = R.id.close_view
            val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (closeView != null) {
                id = R.id.desc_state_actv
                val descStateActv = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (descStateActv != null) {
                    id = R.id.give_up_view
                    val giveUpView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (giveUpView != null) {
                        id = R.id.image_view1
                        // Some views, this one included, are only required to exist: they are
                        // checked here but never passed to the binding.
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                            id = R.id.load_reward_lottie
                            val loadRewardLottie = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                            if (loadRewardLottie != null) {
                                id = R.id.load_reward_text_view
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                    id = R.id.loading_ad_cl
                                    val loadingAdCl = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (loadingAdCl != null) {
                                        id = R.id.loading_lottie_view
                                        val loadingLottieView =
                                            ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                                        if (loadingLottieView != null) {
                                            id = R.id.login_button_actv
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                id = R.id.login_guide_img
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                                    id = R.id.login_guide_txt
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                        id = R.id.login_guide_view
                                                        val loginGuideView =
                                                            ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                                        if (loginGuideView != null) {
                                                            id = R.id.login_ins_cl
                                                            val loginInsCl =
                                                                ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                            if (loginInsCl != null) {
                                                                id = R.id.login_logo_aciv
                                                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                                                    id = R.id.option_state_actv
                                                                    val optionStateActv =
                                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                    if (optionStateActv != null) {
                                                                        id = R.id.option_state_subtitle_actv
                                                                        val optionStateSubtitleActv =
                                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                        if (optionStateSubtitleActv != null) {
                                                                            id = R.id.other_button_barrier
                                                                            if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                                                                                id = R.id.parsing_cl
                                                                                val parsingCl =
                                                                                    ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                                                if (parsingCl != null) {
                                                                                    id = R.id.retry_parsing_cl
                                                                                    val retryParsingCl =
                                                                                        ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                                                    if (retryParsingCl != null) {
                                                                                        id = R.id.retry_parsing_icon_aciv
                                                                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                                                                            id = R.id.retry_parsing_icon_actv
                                                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                                                                id = R.id.tips_group
                                                                                                if (ViewBindings.findChildViewById<Group>(view, id) != null) {
                                                                                                    id = R.id.tips_title_actv
                                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                                                                        id = R.id.top_icon_aciv
                                                                                                        val topIconAciv =
                                                                                                            ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                                                                        if (topIconAciv != null) {
                                                                                                            id = R.id.unlock_ad_group
                                                                                                            val unlockAdGroup =
                                                                                                                ViewBindings.findChildViewById<Group>(view, id)
                                                                                                            if (unlockAdGroup != null) {
                                                                                                                id = R.id.unlock_guide_group
                                                                                                                val unlockGuideGroup =
                                                                                                                    ViewBindings.findChildViewById<Group>(view, id)
                                                                                                                if (unlockGuideGroup != null) {
                                                                                                                    id = R.id.view1
                                                                                                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                                                                                                        id = R.id.vip_guide_des_view
                                                                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                                                                                            id = R.id.vip_guide_img
                                                                                                                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                                                                                                                id = R.id.vip_guide_title_view
                                                                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                                                                                                    id = R.id.vip_guide_txt
                                                                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                                                                                                        id = R.id.vip_guide_view
                                                                                                                                        val vipGuideView =
                                                                                                                                            ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                                                                                                                        if (vipGuideView != null) {
                                                                                                                                            id = R.id.watch_ad_1
                                                                                                                                            val watchAd1 =
                                                                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                                                            if (watchAd1 != null) {
                                                                                                                                                id = R.id.watch_unlock_view
                                                                                                                                                val watchUnlockView =
                                                                                                                                                    ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                                                                                                                                if (watchUnlockView != null) {
                                                                                                                                                    // The layout root must be a FrameLayout; any other
                                                                                                                                                    // root type fails this cast with a
                                                                                                                                                    // ClassCastException instead of the missing-view
                                                                                                                                                    // error.
                                                                                                                                                    val root = view as FrameLayout
                                                                                                                                                    // Arguments are positional, so a view added to the
                                                                                                                                                    // binding needs both a lookup above and an argument
                                                                                                                                                    // here in the place its constructor expects.
                                                                                                                                                    binding =
                                                                                                                                                        ParsingDialogBinding(
                                                                                                                                                            root,
                                                                                                                                                            backgroundDownloadActv,
                                                                                                                                                            closeView,
                                                                                                                                                            descStateActv,
                                                                                                                                                            giveUpView,
                                                                                                                                                            loadRewardLottie,
                                                                                                                                                            loadingAdCl,
                                                                                                                                                            loadingLottieView,
                                                                                                                                                            loginGuideView,
                                                                                                                                                            loginInsCl,
                                                                                                                                                            optionStateActv,
                                                                                                                                                            optionStateSubtitleActv,
                                                                                                                                                            parsingCl,
                                                                                                                                                            retryParsingCl,
                                                                                                                                                            topIconAciv,
                                                                                                                                                            unlockAdGroup,
                                                                                                                                                            unlockGuideGroup,
                                                                                                                                                            vipGuideView,
                                                                                                                                                            watchAd1,
                                                                                                                                                            watchUnlockView
                                                                                                                                                        )
                                                                                                                                                    // Reached only when every lookup above returned a
                                                                                                                                                    // view.
                                                                                                                                                    return root
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    /**
     * Appends two spaces and the percentage to text and colors the two parts differently. Example:
     * text "Parsing" with progress 45 gives "Parsing  45%"; indices 0..7 get the first color and
     * 7..12 the second. Returns without change when the view or context is gone, which happens
     * when an animator outlives the view.
     */
    private fun setColoredPercentText(text: String, progress: Int, view: AppCompatTextView?) {
        view ?: return
        val ctx = context ?: return
        val percent = "  ${progress}%"
        val str = text + percent
        // str begins with text, so startIndex is 0 and endIndex equals text.length.
        val startIndex = str.indexOf(text)
        val endIndex = startIndex + text.length
        val percentIndex = str.indexOf(percent)
        val percentEndIndex = percentIndex + percent.length

        val spannable = SpannableString(str)
        val leftColor = ForegroundColorSpan(ctx.getColor(R.color.color_FF1D212C))
        // The span covers exactly the title; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to
        // text inserted at its edges.
        spannable.setSpan(leftColor, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val rightColor = ForegroundColorSpan(ctx.getColor(R.color.color_FF5149FF))
        spannable.setSpan(rightColor, percentIndex, percentEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.setText(spannable)
    }

    /**
     * Wires every flow collector and click handler first, then calls refreshAdConfig to start the
     * timer, so the collectors are already running when the first states arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parser interstitial loads while the link parses; handleDownloadResult shows it.
        AdHelper.prepareInterstitial(requireActivity(), "parser")
        // Every parse state starts a fresh chain from 0 to 8% over 200 ms; parsingState is not set
        // here, so background-button checks keep seeing the last download or result state.
        lifecycleScope.launch {
            getParserViewModel().parsingStateFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { state ->
                showStartParsing(state, 0, 8, 200, 0)
            }
        }
        lifecycleScope.launch {
            getParserViewModel().downloadStateFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { state ->
                parsingState = state
                // The state is stored first so that showBackgroundButton, called during each
                // download step, checks this state's code.
                showDownloading(state, 0, 8, 200, 0)
            }
        }
        lifecycleScope.launch {
            getParserViewModel().resultStateFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { state ->
                parsingState = state
                // Stored first because showParsedResult reads the state from the field rather than
                // from an argument.
                showParsedResult()
            }
        }
        lifecycleScope.launch {
            getParserViewModel().excitationFlag.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // Only recorded here; it takes effect the next time handleDownloadResult runs.
                needsReward = it
            }
        }
        lifecycleScope.launch {
            getParserViewModel().parsingFlag.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // The emitted value is ignored; showBackgroundButton reads parsingFlag.value
                // itself together with the current state's code.
                showBackgroundButton()
            }
        }
        lifecycleScope.launch {
            getParserViewModel().billingFlag.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // Any billing change re-evaluates whether the login guide card is shown.
                updateVipBadge()
            }
        }
        // The states of this dialog's own parse (stamped with openedAt) go to the flows above,
        // which keep them until the view is started; collecting starts here, before the parse.
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the collectors above, this one is not paused when the view stops; it runs
            // until the view's lifecycle scope ends.
            getMainViewModel().popFlow.collect { if (it.timestamp == openedAt) getParserViewModel().dispatch(it) }
        }
        // A retry parses the link again under this dialog's open time.
        lifecycleScope.launch {
            // Each request replaces the timer: the old job is cancelled before a new one is
            // created for the requested URL, so timerJob only ever refers to the newest timer.
            getParserViewModel().parseRequests.collect { url ->
                binding?.retryParsingCl?.isGone = true
                timerJob?.cancel()
                timerJob = getMainViewModel().createTimer(requireContext(), url, openedAt)
            }
        }
        lifecycleScope.launch { DownloadProgressObserver(this@ParsingAndDownloadDialog)() }
        // After 10 s the background-download button may show (parsingFlag).
        lifecycleScope.launch { TimerCoroutine(getParserViewModel()).invokeSuspend() }
        // OAuth results arrive through LiveData bound to the view's lifecycle, and each one
        // re-checks the login guide.
        settingsViewModel.resultData.observe(viewLifecycleOwner) {
            Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "receive oauth result.")
            updateVipBadge()
        }
        // The login, VIP, login-card and close clicks dismiss the dialog directly instead of going
        // through closePage, so onResultCallback is not invoked for them.
        binding?.loginGuideView?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("login_guide_view click.")
            getMainViewModel().startLogin(requireActivity())
            dismissDialog()
        }
        // The dialog stays open: once completeIncentive for openedAt returns, refreshAdConfig
        // restarts the timer and clears the ad and download flags.
        binding?.watchUnlockView?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("watch_unlock_view click.")
            viewLifecycleOwner.lifecycleScope.launch {
                getParserViewModel().completeIncentive(openedAt)
                refreshAdConfig()
            }
        }
        binding?.vipGuideView?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("vip_guide_view click.")
            getMainViewModel().openVip(requireActivity())
            dismissDialog()
        }
        // Giving up takes the same exit as a finished parse (playAsFailure false), so the
        // interstitial or reward path still applies; nothing happens if the host activity is not a
        // HomeActivity.
        binding?.giveUpView?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("give_up_view click.")
            (activity as? HomeActivity)?.let { handleDownloadResult(it, false) }
        }
        binding?.closeView?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("close_view click.")
            dismissDialog()
        }
        // The parser view model is reset before the source URL is parsed again, so the new parse
        // runs inside the same dialog instead of a reopened one.
        binding?.retryParsingCl?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("click retry_parsing_icon_aciv")
            getParserViewModel().reset()
            getParserViewModel().startParsingForResult(getSourceUrl())
        }
        // Closes with from 2, the same value the interstitial's first callback uses for a
        // non-failure finish.
        binding?.backgroundDownloadActv?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("button_background_download click.")
            closePage(getSourceUrl(), 2)
        }
        binding?.loginInsCl?.onClick {
            Logger.tag("ParsingAndDownloadDialog").d("login_ins_cl click.")
            getMainViewModel().startLogin(requireActivity())
            dismissDialog()
        }
        // Runs last in setup: starts this dialog's timer and clears the ad and download flags.
        refreshAdConfig()
        // Gives the background button another chance 5 s in, whether or not a flag or step has
        // triggered it; showBackgroundButton still applies its own checks.
        mainHandler.postDelayed({
            showBackgroundButton()
        }, 5000L)
    }

    /**
     * Runs once per result state. It starts result tracking in the view model's scope, which
     * outlives the dialog, switches from the loading-ad panel to the parsing panel, refreshes the
     * login guide, and saves the result only when the state carries one.
     */
    private fun showParsedResult() {
        val state = parsingState ?: return
        val parserViewModel = getParserViewModel()
        parserViewModel.viewModelScope.launch(Dispatchers.IO) {
            parserViewModel.trackDownloadResult()
        }
        binding?.unlockGuideGroup?.isVisible = true
        // isInvisible keeps the ad group's layout space, whereas loadingAdCl below is set gone and
        // gives its space up.
        binding?.unlockAdGroup?.isInvisible = true
        updateVipBadge()
        binding?.loadRewardLottie?.cancelAnimation()
        binding?.parsingCl?.isVisible = true
        binding?.loadingAdCl?.isGone = true
        // With no result the panels still switch, but loading is not turned off and nothing is
        // saved.
        val fileRes = state.result ?: return
        getMainViewModel().setLoading(false, 1000L)
        getMainViewModel().saveResult(state.url, fileRes, state.timestamp)
    }

    /**
     * Hides the login guide card when bb_2.f(bb_2.d()) is true and shows it otherwise; billing
     * changes, OAuth results and parsed results all call it.
     */
    private fun updateVipBadge() {
        if (bb_2.f(bb_2.d())) {
            binding?.loginGuideView?.hide()
        } else {
            binding?.loginGuideView?.show()
        }
    }

    /**
     * Shows the background-download button only while parsingFlag is true and the current code is
     * in 2000..2999 but not 2004. Example: code 2003 with the flag set shows it; 2004, 3000, or a
     * null state (code 0) do not.
     */
    fun showBackgroundButton() {
        val code = parsingState?.code ?: DEFAULT_CODE
        val canShow = getParserViewModel().parsingFlag.value && code in 2000..<3000 && code != 2004
        if (canShow.not()) return
        // Once visible, later calls from download steps, flags and the delayed post return here,
        // leaving the tag and text as first set.
        if (binding?.backgroundDownloadActv?.isVisible == true) return
        binding?.backgroundDownloadActv?.tag = "enter_background"
        binding?.backgroundDownloadActv?.text =
            context?.getString(ins.freevideodownload.pro.R.string.button_background_download)
                ?: ""
        binding?.backgroundDownloadActv?.isVisible = true
    }

    /**
     * Animates download progress in at most three steps: from start to end over the given time,
     * then each 1 s step moves halfway from the last end toward 99. Example from the flow's call:
     * 0→8 (loop 0), 8→53 (loop 1), 53→76 (loop 2); the call with loop 3 turns loading off and the
     * text stays at 76%. Any step stops the chain early when checkDownloadEnd reports an error or
     * the 2003 state.
     */
    fun showDownloading(
        state: ParserState, start: Int, end: Int, animation: Long, loopCount: Int
    ) {
        val ctx = context ?: return
        Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showDownloading loopCount: $loopCount")
        // Caps the chain; past this point the percentage stays at its last drawn value.
        if (loopCount >= 3) {
            Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showDownloading more then 3")
            getMainViewModel().setLoading(false, 1000L)
            return
        }
        var count = loopCount
        binding?.optionStateActv?.isVisible = true
        val preTitle = ctx.getString(ins.freevideodownload.pro.R.string.title_downloading_for_you)

        // Listeners are removed before cancel because cancelling an Android ValueAnimator also
        // fires its cancel and end callbacks, which would otherwise run checkDownloadEnd and start
        // another step from the old animator.
        downloadAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }

        downloadAnimator = ValueAnimator.ofInt(start, end)
        downloadAnimator?.duration = animation
        downloadAnimator?.addUpdateListener { animator ->
            val progress = animator.animatedValue as Int
            setColoredPercentText(preTitle, progress, binding?.optionStateActv)
        }
        downloadAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                if (checkDownloadEnd(end, preTitle).not()) {
                    // Halves the gap to 99 and truncates; e.g. end 8 gives 8 + 91 / 2 = 53.5, so
                    // the next target is 53.
                    val nextEnd = (end + ((99 - end) * 1f / 2)).toInt()
                    showDownloading(state, end, nextEnd, 1000, ++count)
                    // The button is re-checked after every step, so it can appear mid-chain once
                    // parsingFlag turns true.
                    showBackgroundButton()
                } else {
                    Logger.tag("ParsingAndDownloadDialog")
                        .d("showDownloading checkDownloadEnd break on end")
                }
            }

            // A cancel that reaches this listener still runs checkDownloadEnd, so an error or a
            // 2003 state found at that moment still ends loading or plays the final stretch;
            // otherwise the chain just stops.
            override fun onAnimationCancel(p0: Animator) {
                if (checkDownloadEnd(end, preTitle)) {
                    Logger.tag("ParsingAndDownloadDialog")
                        .d("showDownloading checkDownloadEnd break on end")
                }
            }

            override fun onAnimationRepeat(p0: Animator) {}
        })
        downloadAnimator?.start()
        binding?.loadingLottieView?.isVisible = true
        showBackgroundButton()
    }

    /**
     * Returns true when the download chain must stop. An error code from isParsingError turns
     * loading off and stops with no result. A last state with code 2003 animates from end to 100%
     * over 1 s and then finishes with playAsFailure true. Any other last state, or an empty list,
     * returns false and lets another step run.
     */
    private fun checkDownloadEnd(end: Int, preTitle: String): Boolean {
        if (isParsingError(getMainViewModel().getLoadingErrorCode())) {
            getMainViewModel().setLoading(false, 1000L)
            return true
        }
        val it = getMainViewModel().stateList.lastOrNull()
        if (it == null || it.code != 2003) return false
        animateProgress(end, 1000L, preTitle, binding?.optionStateActv) {
            (activity as? HomeActivity)?.let { handleDownloadResult(it, true) }
        }
        return true
    }

    /**
     * Decides how the dialog closes once the work has ended. With playAsFailure true it first
     * passes the activity and the download-complete tips string to g_2.o. A pending reward closes
     * at once with from 3; otherwise the "parser" interstitial prepared in onViewCreated is shown,
     * and closePage runs from its first callback with from 1 or 2 and from its second with from 4.
     */
    private fun handleDownloadResult(
        homeActivity: HomeActivity,
        playAsFailure: Boolean
    ) {
        if (playAsFailure) {
            g_2.o(homeActivity, ins.freevideodownload.pro.R.string.download_complete_tips)
        }

        if (needsReward) {
            // Launched in the fragment's lifecycle scope, so the close is dropped if that scope
            // has already been cancelled.
            lifecycleScope.launch {
                closePage(getSourceUrl(), 3)
            }
        } else {
            AdHelper.showInterstitial(
                homeActivity,
                "parser",
                { closePage(getSourceUrl(), if (playAsFailure) 1 else 2) },
                { closePage(getSourceUrl(), 4) }
            )
        }
    }

    /**
     * Plays the final stretch of a progress animation from start to 100% and calls onEnd when it
     * ends. A null view returns before anything runs, onEnd included, so the dialog does not close
     * by this path. doOnEnd also fires after a cancel, since an Android ValueAnimator calls end
     * listeners when cancelled.
     */
    private fun animateProgress(
        start: Int,
        duration: Long,
        preTitle: String,
        view: AppCompatTextView?,
        onEnd: () -> Unit
    ) {
        view ?: return
        // Not kept in a field, so no later step can cancel it.
        val valueAnimator = ValueAnimator.ofInt(start, 100)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener {
            val progress = it.animatedValue as Int
            setColoredPercentText(preTitle, progress, view)
        }
        valueAnimator.doOnEnd { onEnd() }
        valueAnimator.start()
    }

    /**
     * Animates parse progress with the same three-step scheme as showDownloading (0→8, 8→53,
     * 53→76, then loop 3 stops). After each step it reads the error code: an error ends the chain
     * with loading off and retry shown for 1005 or 1006, code 1004 plays the rest up to 100% and
     * finishes with playAsFailure false, and any other code takes another step. The title is the
     * parse string formatted with the type label LinkParser gives for the URL.
     */
    @SuppressLint("SetTextI18n")
    fun showStartParsing(
        state: ParserState, start: Int, end: Int, animation: Long, loopCount: Int
    ) {
        val ctx = context ?: return
        Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showStartParsing loopCount: $loopCount")
        if (loopCount >= 3) {
            Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showStartParsing more then 3")
            getMainViewModel().setLoading(false, 1000L)
            return
        }
        var count = loopCount
        val label = LinkParser.typeLabel(state.url)
        val errorCode = getMainViewModel().getLoadingErrorCode()
        // The top icon is hidden unless the current error code is 1005 or 1006; nothing in this
        // method shows it again.
        if (!(errorCode == 1006 || errorCode == 1005)) {
            binding?.topIconAciv?.isGone = true
        }
        val preTitle = ctx.getString(ins.freevideodownload.pro.R.string.title_start_parsing_link)
            .run { String.format(this, label) }

        // A local animator that nothing cancels, so a new parse state starts a second chain
        // alongside any chain still running.
        val valueAnimator = ValueAnimator.ofInt(start, end)
        valueAnimator.duration = animation
        valueAnimator.addUpdateListener {
            // Written to the shared field so onAnimationEnd can base the next target on the last
            // drawn value.
            progressValue = valueAnimator.animatedValue as Int
            setColoredPercentText(preTitle, progressValue, binding?.optionStateActv)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                val current = progressValue
                val code = getMainViewModel().getLoadingErrorCode()
                val ended = if (isParsingError(code)) {
                    getMainViewModel().setLoading(false, 1000L)
                    // A failed parse (1005, or 1006 with no post) offers the retry.
                    binding?.retryParsingCl?.isVisible = code == 1005 || code == 1006
                    true
                } else if (code == 1004) {
                    animateProgress(current, 1000L, preTitle, binding?.optionStateActv) {
                        (activity as? HomeActivity)?.let { handleDownloadResult(it, false) }
                    }
                    true
                } else {
                    false
                }
                if (ended) {
                    Logger.tag("ParsingAndDownloadDialog")
                        .log(Log.DEBUG, "showStartParsing checkParsingEnd break on end")
                } else {
                    // At a step's end progressValue equals end; e.g. 53 gives 53 + 46 / 2 = 76.
                    val nextEnd = (progressValue + ((99 - progressValue) * 1f / 2)).toInt()
                    showStartParsing(state, end, nextEnd, 1000, ++count)
                }
            }

            // Unlike showDownloading, a cancelled parse step does nothing and the chain just
            // stops.
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        valueAnimator.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so every later callback that goes through binding?. reaches no
        // views.
        binding = null
    }

    /**
     * Dismisses the dialog, re-publishes DownloadHelper.loadingLiveData, then passes url to
     * onResultCallback if one is set. from is only logged: 1 or 2 come from the interstitial's
     * first callback (2 also from the background button), 3 from the reward path, 4 from the
     * interstitial's second callback.
     */
    fun closePage(url: String, from: Int) {
        Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "closePage from: $from")
        dismissDialog()
        // Re-publish the current value so observers are notified again
        val current = DownloadHelper.loadingLiveData.value
        DownloadHelper.loadingLiveData.value = current
        onResultCallback?.invoke(url)
    }

    private fun isParsingError(code: Int?): Boolean {
        // Codes that end either chain without a result; 1004 and 2003 are absent because they lead
        // to the final stretch instead, and a null code returns false.
        return code == 1005 || code == 1006 || code == 2004 || code == 3000 || code == 3001
    }

    /**
     * Restarts this dialog's timer for the source URL under openedAt, then turns ads off and sets
     * downloadFlag to false. Returns at once when the fragment has no context, leaving the old
     * timer running and the flags unchanged.
     */
    private fun refreshAdConfig() {
        val ctx = context ?: return
        // The old job is cancelled before the replacement is created, so timerJob refers only to
        // the new timer.
        timerJob?.cancel()
        timerJob = getMainViewModel().createTimer(ctx, getSourceUrl(), openedAt)
        getMainViewModel().setAdsEnabled(false)
        getParserViewModel().downloadFlag.value = false
    }
}
