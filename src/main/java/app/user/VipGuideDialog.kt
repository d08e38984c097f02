/*
 * A dialog that offers to download an Instagram profile, either by unlocking through a rewarded ad
 * or through membership. onCreateView inflates the layout by hand into
 * DialogDownloadVipGuideBinding. onViewCreated locks the dialog open, starts two observer
 * coroutines and wires three click handlers, each given this dialog. openInstagramProfile passes
 * the profile address to the activity's DownloadViewModel and then closes the dialog.
 */
package app.user

import androidx.viewbinding.ViewBindings as ViewBindingUtils
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DialogDownloadVipGuideBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import jg.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pf.DialogBaseFragment

class VipGuideDialog : DialogBaseFragment(), DialogInterface.OnKeyListener {
    @JvmField
    var binding: DialogDownloadVipGuideBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so the dialog gets the same DownloadViewModel instance as the
     * activity. The factory runs only when the activity's store has none, and it throws
     * ClassCastException if the application is not App.
     */
    val viewModel: DownloadViewModel by viewModels(
        { requireActivity() },
        { requireActivity().defaultViewModelCreationExtras },
        {
            val app = requireContext().applicationContext as App
            DownloadViewModelFactory(app.featureRepository, app.appRepository, app.billingClient)
        }
    )

    fun openInstagramProfile() {
        val context = requireContext()
        val name = arguments?.getString("arg_name")
        // A non-empty arg_name is placed between the profile prefix and a trailing slash, while a
        // null or empty name sends an empty string. The dialog closes right after the call in
        // either case.
        viewModel.startDownload(context, if (name.isNullOrEmpty()) "" else "https://www.instagram.com/$name/")
        close()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Color 0 is fully transparent, so only the inflated layout draws the dialog's backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val inflate = inflater.inflate(R.layout.dialog_download_vip_guide, container, false)

        // Every child of the layout is required; the first one missing aborts the inflation
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        // Each lookup must also match its cast type. A view of another type throws
        // ClassCastException instead of reaching missingView.
        val giveUpView = ViewBindingUtils.findChildViewById(inflate, R.id.give_up_view) as AppCompatTextView?
            ?: missingView(R.id.give_up_view)
        val imageView1 = ViewBindingUtils.findChildViewById(inflate, R.id.image_view1) as AppCompatImageView?
            ?: missingView(R.id.image_view1)
        val loadRewardLottie = ViewBindingUtils.findChildViewById(inflate, R.id.load_reward_lottie) as LottieAnimationView?
            ?: missingView(R.id.load_reward_lottie)
        val loadRewardTextView = ViewBindingUtils.findChildViewById(inflate, R.id.load_reward_text_view) as AppCompatTextView?
            ?: missingView(R.id.load_reward_text_view)
        val loadingAdCl = ViewBindingUtils.findChildViewById(inflate, R.id.loading_ad_cl) as ConstraintLayout?
            ?: missingView(R.id.loading_ad_cl)
        val unlockAdGroup = ViewBindingUtils.findChildViewById(inflate, R.id.unlock_ad_group) as Group?
            ?: missingView(R.id.unlock_ad_group)
        val unlockGuideGroup = ViewBindingUtils.findChildViewById(inflate, R.id.unlock_guide_group) as Group?
            ?: missingView(R.id.unlock_guide_group)
        val view1 = ViewBindingUtils.findChildViewById(inflate, R.id.view1) as AppCompatImageView?
            ?: missingView(R.id.view1)
        val vipGuideDesView = ViewBindingUtils.findChildViewById(inflate, R.id.vip_guide_des_view) as AppCompatTextView?
            ?: missingView(R.id.vip_guide_des_view)
        val vipGuideImg = ViewBindingUtils.findChildViewById(inflate, R.id.vip_guide_img) as AppCompatImageView?
            ?: missingView(R.id.vip_guide_img)
        val vipGuideTitleView = ViewBindingUtils.findChildViewById(inflate, R.id.vip_guide_title_view) as AppCompatTextView?
            ?: missingView(R.id.vip_guide_title_view)
        val vipGuideTxt = ViewBindingUtils.findChildViewById(inflate, R.id.vip_guide_txt) as AppCompatTextView?
            ?: missingView(R.id.vip_guide_txt)
        val vipGuideView = ViewBindingUtils.findChildViewById(inflate, R.id.vip_guide_view) as MaterialCardView?
            ?: missingView(R.id.vip_guide_view)
        val watchAd1 = ViewBindingUtils.findChildViewById(inflate, R.id.watch_ad_1) as AppCompatTextView?
            ?: missingView(R.id.watch_ad_1)
        val watchUnlockView = ViewBindingUtils.findChildViewById(inflate, R.id.watch_unlock_view) as MaterialCardView?
            ?: missingView(R.id.watch_unlock_view)

        // The layout's root must be a FrameLayout for this cast. The binding receives the root and
        // six of the views looked up above.
        binding = DialogDownloadVipGuideBinding(
            inflate as FrameLayout,
            giveUpView,
            loadRewardLottie,
            unlockAdGroup,
            unlockGuideGroup,
            vipGuideView,
            watchUnlockView
        )
        return inflate
    }

    /** Give up: the dialog closes and nothing is downloaded. */
    fun retry() {
        close()
    }

    /** A change of the rewarded unlock state (VipGuideCoroutine): ready shows the ad, then downloads. */
    fun vipGuideCoroutine(ready: Boolean) {
        VipGuideCoroutine(this, ready, null).invoke(lifecycleScope, null)
    }

    /** A change of the membership state (DownloadVipGuideCoroutine): a new member downloads at once. */
    fun downloadVipGuideCoroutine(isVip: Boolean) {
        DownloadVipGuideCoroutine(this, isVip, null).invoke(lifecycleScope, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes later binding?. calls do nothing once the view is gone.
        binding = null
    }

    // Swallows the release of the back key so the dialog cannot be closed with it
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Example: BACK with ACTION_DOWN returns false, and BACK with ACTION_UP returns true. Any
        // other key returns false and is handled normally.
        return keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelable and outside touch both off and this listener installed, neither the back
        // key nor a touch outside dismisses the dialog.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(this@VipGuideDialog)
        }

        // Each observer starts in its own coroutine on Dispatchers.Default in the fragment's
        // lifecycleScope. Both are cancelled when the fragment is destroyed, not merely when its
        // view is.
        lifecycleScope.launch(Dispatchers.Default) {
            InitObserveRewardCoroutine(this@VipGuideDialog)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            InitObserveStateCoroutine(this@VipGuideDialog)
        }

        // The binding was set in onCreateView, so it is non-null here. The watch-unlock card goes
        // to DownloadClickHandler, the membership card to MembershipClickHandler, and give-up to
        // RetryClickHandler.
        binding?.watchUnlockView?.let { ViewUtils.onClick(it, DownloadClickHandler(this)) }
        binding?.vipGuideView?.let { ViewUtils.onClick(it, MembershipClickHandler(this)) }
        binding?.giveUpView?.let { ViewUtils.onClick(it, RetryClickHandler(this)) }
    }
}
