/*
 * Runs the launch screen: it binds the layout by hand, asks for privacy consent on first run,
 * animates a progress bar, and then routes to the home screen, optionally stacking the how-to and
 * membership guide screens on top. initViews either shows PrivacyPolicyDialog, whose callbacks
 * carry the flow on, or goes straight to checkInstallerAndGoHome. That method starts the
 * animation, runs the special-user and effect-ad checks on the IO dispatcher, and then calls
 * goHome, which builds the intent stack and finishes this activity. The static launcherDelayMs is
 * set in initViews before animateProgress reads it, and goHome reads the animator and
 * membershipPending fields that the other steps write.
 */
package ig.ins.saver.video.downloader.app.launcher

import ads3.AdHelper
import app.analytics2.AnalyticsHub.EventLogger
import app.analytics2.ThinkingTracker
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipDescription
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.ads.init.LazyServices
import com.google.android.material.card.MaterialCardView
import com.lib.seeding.membership.billing.BillingClientLifecycle
import app.config.RemoteConfigManager
import app.core.PrefsStore
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ig.ins.saver.video.downloader.app.main.home.HowActivity
import ig.ins.saver.video.downloader.app.membership.GradientTextView
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import ins.freevideodownload.pro.R
import app.ads.interstitial.OpenInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.launcher.CheckEffectAdCoroutine
import app.launcher.CheckSpecialUserCoroutine
import app.launcher.InitApiCoroutine
import app.launcher.InterstitialAdCallback
import app.launcher.LauncherAnimatorListener
import app.launcher.LauncherFirstStepAction
import app.launcher.LauncherSecondStepAction
import app.launcher.LauncherViewModel
import app.launcher.LoadIpInfoCoroutine
import app.launcher.EffectCountCoroutine
import app.launcher.PrivacyAgreeAction
import app.launcher.PrivacyDismissAction
import app.launcher.PrivacyPolicyDialog
import app.launcher.ProgressAnimatorListener
import app.launcher.RefreshMembershipCountCoroutine
import app.launcher.ReportKeyCoroutine
import app.launcher.SaveFirstOpenCoroutine
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import jg.ViewUtils
import coroutine.LauncherBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * binding is lateinit, so getLoadingView, initBinding, animateProgress and updateProgress throw if
 * they run before createContentView has assigned it.
 */
class LauncherActivity : BaseActivity() {

    companion object {
        const val NO_FLAGS = 0

        @Volatile
        @JvmField
        var launcherDelayMs: Long = 7000

        /**
         * openType picks the screens to start. "how" gives Home then How. "how_membership" gives
         * Home, How and, if eligible, the guide with key_show_ad true. "membership" gives Home
         * and, if eligible, the guide with key_show_ad false. Any other value, null included,
         * starts Home alone. For example, "membership" with an ineligible user starts only Home.
         */
        @JvmStatic
        fun goHome(activity: LauncherActivity, openType: String?) {
            // Stops the progress animation before leaving. Clearing the field means a repeated
            // call has nothing left to cancel.
            activity.animator?.cancel()
            activity.animator = null
            Logger.tag("LauncherActivity").log(3, "goHomeActivity: action: ${activity.intent?.action}, type: ${activity.intent.type}")
            var shareUrl: String? = null
            // Both the action and the MIME type must match. A share of any other type leaves
            // shareUrl null, so no link is forwarded.
            if (activity.intent?.action == Intent.ACTION_SEND && ClipDescription.MIMETYPE_TEXT_PLAIN == activity.intent.type) {
                EventLogger.logFirebaseEvent(null, "open_by_share_link")
                ThinkingTracker.track("open_by_share_link")
                shareUrl = activity.intent.getStringExtra(Intent.EXTRA_TEXT)
            }
            when (openType) {
                "how" -> {
                    val arrayList = ArrayList<Intent>()
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("key_share_url", shareUrl)
                    arrayList.add(intent)
                    arrayList.add(Intent(activity, HowActivity::class.java))
                    startTaskStack(activity, arrayList)
                }
                "how_membership" -> {
                    val arrayList = ArrayList<Intent>()
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("key_share_url", shareUrl)
                    arrayList.add(intent)
                    arrayList.add(Intent(activity, HowActivity::class.java))
                    // Kept on the activity because checkInstallerAndGoHome reads it right after
                    // goHome returns to decide on the cold start ad.
                    activity.membershipPending = activity.isEligibleForMembership()
                    if (activity.membershipPending) {
                        // The count refresh starts only when the guide screen is actually added to
                        // the stack.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = RefreshMembershipCountCoroutine(activity) as suspend CoroutineScope.() -> Unit)
                        val intent2 = Intent(activity, MembershipGuideActivity::class.java)
                        intent2.putExtra("key_from", "app_open")
                        intent2.putExtra("key_show_ad", true)
                        arrayList.add(intent2)
                    }
                    startTaskStack(activity, arrayList)
                }
                "membership" -> {
                    val arrayList = ArrayList<Intent>()
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("key_share_url", shareUrl)
                    arrayList.add(intent)
                    activity.membershipPending = activity.isEligibleForMembership()
                    if (activity.membershipPending) {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = RefreshMembershipCountCoroutine(activity) as suspend CoroutineScope.() -> Unit)
                        val intent2 = Intent(activity, MembershipGuideActivity::class.java)
                        intent2.putExtra("key_from", "app_open")
                        intent2.putExtra("key_show_ad", false)
                        arrayList.add(intent2)
                    }
                    startTaskStack(activity, arrayList)
                }
                else -> {
                    // Unlike the stacked branches, which always put key_share_url even when it is
                    // null, this branch adds it only when a link was shared.
                    val intent = Intent(activity, HomeActivity::class.java)
                    if (shareUrl != null) {
                        intent.putExtra("key_share_url", shareUrl)
                    }
                    intent.putExtra("open_type", openType)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }

        /**
         * check throws IllegalStateException on an empty list. The shown callers always add
         * HomeActivity first. The root intent is copied before flags are added, so the list's own
         * item stays unflagged. If startActivities returns false, only the last intent is started
         * with NEW_TASK. For example, Home+How+Guide falls back to just the Guide screen. The
         * activity finishes either way.
         */
        private fun startTaskStack(activity: LauncherActivity, arrayList: ArrayList<Intent>) {
            check(!arrayList.isEmpty()) { "No intents added to TaskStackBuilder; cannot startActivities" }
            val intents = arrayList.toTypedArray<Intent>()
            // The root intent starts a fresh task on top of the home screen
            intents[0] = Intent(intents[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )
            if (!ContextCompat.startActivities(activity, intents, null)) {
                val intent = Intent(intents[intents.size - 1])
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            activity.finish()
        }
    }

    /**
     * Copied from App.isColdStart in initViews. When false, openType becomes null, so goHome
     * starts Home alone and the cold start ad condition passes.
     */
    var canGoHome: Boolean = true
    /**
     * Set only by goHome's membership branches. In every other branch it stays false, which makes
     * the cold start ad condition true.
     */
    var membershipPending: Boolean = false
    var animator: ValueAnimator? = null
    lateinit var binding: LauncherBinding
    val viewModel: LauncherViewModel by viewModels()
    /**
     * Read from remote config on first access only, so later config changes are ignored while this
     * activity lives. The cast throws if the value is not a Number.
     */
    val vipCountLazy by lazy {
        (RemoteConfigManager.coldStartVipCount.value as Number).toInt()
    }

    /**
     * Inflates without a parent and checks the children in order. id always holds the last id
     * looked up, so on failure it names the first missing view. The root is cast to
     * ConstraintLayout, which throws ClassCastException if the layout's root is another type.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_launcher, null, false)
        // Every required child view must be present, otherwise the missing id is reported
        var id = R.id.app_name_view
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
            id = R.id.card_bg_view
            if (ViewBindings.findChildViewById<RtlImageView>(view, id) != null) {
                id = R.id.launcher_progress_bar
                val launcherProgressBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, id)
                if (launcherProgressBar != null) {
                    id = R.id.logo_view
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                        id = R.id.phone_bg_view
                        val phoneBgView = ViewBindings.findChildViewById<RtlImageView>(view, id)
                        if (phoneBgView != null) {
                            id = R.id.progress_text_view
                            val progressTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (progressTextView != null) {
                                val root = view as ConstraintLayout
                                id = R.id.tag_card_view
                                if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                                    id = R.id.text_view1
                                    val textView1 = ViewBindings.findChildViewById<GradientTextView>(view, id)
                                    if (textView1 != null) {
                                        id = R.id.text_view2
                                        val textView2 = ViewBindings.findChildViewById<GradientTextView>(view, id)
                                        if (textView2 != null) {
                                            id = R.id.tips_view
                                            val tipsView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (tipsView != null) {
                                                binding = LauncherBinding(
                                                    root, launcherProgressBar, phoneBgView, progressTextView,
                                                    root, textView1, textView2, tipsView
                                                )
                                                return binding.root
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
        // If, say, tips_view is missing, the message ends with that view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLoadingView(): View = binding.phoneBgView

    override fun initViews() {
        // Read before checkInstallerAndGoHome clears App.isColdStart. A later launch in the same
        // process therefore gets canGoHome false.
        canGoHome = App.isColdStart
        val agreePolicy = PrefsStore.getInstance().getBoolean("user_agree_policy")
        App.instance.billingClient.onCreate(this)
        showColdStartAd()
        // A VIP user's wait is capped at 3000 ms. A remote value of 7000 becomes 3000, while 2000
        // stays 2000.
        launcherDelayMs = RemoteConfigManager.getLong("ins2_launcher_max_duration")
        val billingClient = App.instance.billingClient
        if (PrefsStore.getInstance().getBoolean("user_is_vip")) {
            launcherDelayMs = minOf(launcherDelayMs, 3000L)
        }
        Logger.tag("LauncherActivity").log(3, "onCreate: agreePolicy: $agreePolicy")
        // DialogFragment.show commits asynchronously, so the callbacks assigned just after it are
        // in place before the user can tap anything. The flow waits for one of them instead of
        // calling checkInstallerAndGoHome here.
        if (!agreePolicy) {
            val fragmentManager = supportFragmentManager
            val privacyPolicyDialog = PrivacyPolicyDialog()
            if (!privacyPolicyDialog.isAdded) {
                privacyPolicyDialog.show(fragmentManager, "ppf")
            }
            privacyPolicyDialog.onPrivacyClick = LauncherFirstStepAction(this)
            privacyPolicyDialog.onTosClick = LauncherSecondStepAction(this)
            privacyPolicyDialog.onAgreeClick = PrivacyAgreeAction(privacyPolicyDialog, this)
            privacyPolicyDialog.onCancelClick = PrivacyDismissAction(this)
            ThinkingTracker.thinkingSdk?.login(ThinkingTracker.sdkKey)
            EventLogger.logFirebaseEvent(null, "privacy_show")
            ThinkingTracker.track("privacy_show")
        } else {
            ThinkingTracker.thinkingSdk?.login(ThinkingTracker.sdkKey)
            // Passing true means that, on a cold start, openType is "membership" rather than
            // "how_membership".
            checkInstallerAndGoHome(true)
        }
    }

    override fun initData() {}

    override fun initListeners() {}

    override fun initBinding() {
        // Selecting the text views lets them scroll as a marquee if their layout sets that
        // ellipsize mode.
        binding.textView1.isSelected = true
        binding.textView2.isSelected = true
    }

    /**
     * All four jobs run in viewModelScope, which is cancelled when the ViewModel is cleared, not
     * when a coroutine of this activity's lifecycleScope ends.
     */
    override fun initObservers() {
        loadIpInfo()
        val launcherViewModel = viewModel
        launcherViewModel.viewModelScope.launch(Dispatchers.Default, block = SaveFirstOpenCoroutine(launcherViewModel) as suspend CoroutineScope.() -> Unit)
        viewModel.viewModelScope.launch(block = InitApiCoroutine())
        viewModel.viewModelScope.launch(block = ReportKeyCoroutine(this))
    }

    /**
     * Starts both IP lookups again; CheckSpecialUserCoroutine calls it on each poll until one has
     * answered.
     */
    fun loadIpInfo() {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadIpInfoCoroutine() as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The mapping is: canGoHome false gives null; otherwise true gives "membership" and false
     * gives "how_membership". The ad decision below also uses the flag.
     */
    fun checkInstallerAndGoHome(isPolicyAgreed: Boolean) {
        Logger.tag("LauncherActivity").log(3, "checkInstallerAndGoHome: $isPolicyAgreed")
        val openType = if (!canGoHome) null else if (isPolicyAgreed) "membership" else "how_membership"
        // Cleared before the asynchronous work, so any later instance's initViews already sees a
        // warm start.
        App.isColdStart = false
        lifecycleScope.launch {
            // Runs on the main thread before the IO checks, so the bar moves while they run.
            animateProgress()
            val isSpecialUser = withContext(Dispatchers.IO, CheckSpecialUserCoroutine(this@LauncherActivity))
            Logger.tag("LauncherActivity").log(3, "checkInstallerAndGoHome: isSpecialUser: $isSpecialUser")
            // A special user reaches Home after a fixed 2000 ms. The effect-ad check and the cold
            // start ad below are skipped.
            if (isSpecialUser) {
                mainHandler.postDelayed({
                    goHome(this@LauncherActivity, openType)
                }, 2000)
                return@launch
            }
            val isCheckEffectAd = withContext(Dispatchers.IO, CheckEffectAdCoroutine(this@LauncherActivity))
            Logger.tag("LauncherActivity").log(3, "checkInstallerAndGoHome: checkEffectAd: $isCheckEffectAd")
            // goHome runs first because it sets membershipPending, which the condition below
            // reads.
            withContext(Dispatchers.Main) {
                goHome(this@LauncherActivity, openType)
                // The cold start ad is left out only when the membership guide follows a first-time launch
                if (!canGoHome || vipCount() == 0 || isPolicyAgreed || !membershipPending) {
                    val openInterstitialAd = AdHelper.findAd("cold_start_interstitial_ad") as? OpenInterstitialAd
                    // The ad is shown only if it is registered as an OpenInterstitialAd and
                    // canShow is true. The whole block is skipped only when canGoHome is true,
                    // vipCount is non-zero, isPolicyAgreed is false and membershipPending is true.
                    val showableAd = if (openInterstitialAd != null && openInterstitialAd.canShow()) openInterstitialAd else null
                    if (showableAd != null) {
                        showableAd.show(this@LauncherActivity, InterstitialAdCallback(showableAd))
                    }
                }
            }
        }
    }

    /**
     * Animates from 0 to the bar's max over launcherDelayMs, fast at first and slowing near the
     * end. The animator is stored before start so goHome can cancel it.
     */
    private fun animateProgress() {
        val progressBar = binding.launcherProgressBar
        val valueAnimatorOfInt = ValueAnimator.ofInt(0, progressBar.max)
        valueAnimatorOfInt.duration = launcherDelayMs
        valueAnimatorOfInt.interpolator = DecelerateInterpolator()
        valueAnimatorOfInt.addUpdateListener(ProgressAnimatorListener(this))
        valueAnimatorOfInt.addListener(LauncherAnimatorListener(this))
        this.animator = valueAnimatorOfInt
        ViewUtils.visible(binding.launcherProgressBar)
        ViewUtils.visible(binding.progressTextView)
        ViewUtils.visible(binding.tipsView)
        animator?.start()
    }

    /**
     * Returns true only when both product lists are non-empty, today's count from
     * EffectCountCoroutine is above zero, and the user is not VIP. runBlocking holds the calling
     * thread until the count is ready.
     */
    fun isEligibleForMembership(): Boolean {
        val productList = LazyServices.getServiceD().value as List<*>?
        val productDetails = App.instance.billingClient.productDetails
        val hasProducts = !productList.isNullOrEmpty() && productDetails.isNotEmpty()
        // Locale.ENGLISH keeps the yyyy-MM-dd key in ASCII digits whatever the device locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val format = simpleDateFormat.format(Date())
        val settings = App.instance.localSaveDao.value
        val localSaveCount = runBlocking(Dispatchers.IO, EffectCountCoroutine(settings, format, this) as suspend CoroutineScope.() -> Int).toInt()
        val billingClient = App.instance.billingClient
        val vip = PrefsStore.getInstance().getBoolean("user_is_vip")
        return if (hasProducts && localSaveCount > 0 && !vip) {
            true
        } else {
            false
        }
    }

    /**
     * A value of 0 alone makes the cold start ad condition in checkInstallerAndGoHome true.
     */
    fun vipCount(): Int = vipCountLazy

    /** The same count, under the name the effect-count coroutines call. */
    fun getDefaultEffectCount(): Int = vipCount()

    /** The same step, under the name the privacy dialog's agree action calls. */
    fun continueLaunch(isPolicyAgreed: Boolean) = checkInstallerAndGoHome(isPolicyAgreed)

    /**
     * Polls every 100 ms until the ad is registered or this activity is finishing or destroyed.
     */
    fun showColdStartAd() {
        // Once the ad is found, showAd is called once and polling stops. If mainHandler is null,
        // no retry is posted and the ad is not shown.
        if (AdHelper.findAd("cold_start_interstitial_ad") != null) {
            AdHelper.showAd(this, "cold_start_interstitial_ad")
        } else if (!isFinishing && !isDestroyed) {
            App.instance.mainHandler?.postDelayed({
                showColdStartAd()
            }, 100L)
        }
    }

    /**
     * The label's start margin is the bar width × progress / max, using integer division, minus a
     * quarter of the label width. For example, an 800 px bar with max 100, progress 50 and an 80
     * px label gives 400 − 20 = 380 px. Before layout, both widths are 0, so the margin is 0.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        binding.launcherProgressBar.progress = progress
        binding.progressTextView.text = "${progress}%"
        val progressBar = binding.launcherProgressBar
        var width = (progressBar.width * progress) / progressBar.max
        val progressTextView = binding.progressTextView
        width -= progressTextView.width / 4
        val constraintSet = ConstraintSet()
        // Cloning the current constraints means only the label's start connection changes when the
        // set is applied.
        constraintSet.clone(binding.root)
        // Keep the percentage label moving along with the progress bar
        constraintSet.connect(R.id.progress_text_view, ConstraintSet.START, R.id.launcher_progress_bar, ConstraintSet.START, width)
        constraintSet.applyTo(binding.root)
    }
}
