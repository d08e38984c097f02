/*
 * Shows a limited-time offer for a discounted product in a transparent DialogFragment (imported as
 * o_2) that the user can leave only through its close view. The companion's show builds the
 * arguments, takes the discount id from LazyServices and adds the dialog under a fixed tag. After
 * the layout is inflated and its views gathered into a LimitDiscountBinding, two coroutines start:
 * one keeps productDetails current from the shared ProductViewModel, and the other passes the
 * dialog to LimitDiscountInitObserveCoroutine. The click handlers, that coroutine and this class
 * share the public fields binding, countDownTimer and selectedProduct. onDestroyView cancels the
 * timer and releases the binding.
 */
package app.membership.ui

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentManager as k0_2
import androidx.fragment.app.DialogFragment as o_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ads.init.LazyServices
import extensions.setOnClick
import app.ui.binding.LimitDiscountBinding
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.RtlImageView
import ig.ins.saver.video.downloader.app.membership.DiscountOffView
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails as e_2

/**
 * Limited-time discount offer dialog.
 *
 * The back key and touches outside do not dismiss it. Arguments hold
 * the countdown duration, where it was opened from and the discount id.
 */
class LimitDiscountDialog : o_2(), DialogInterface.OnKeyListener {


    /**
     * Holds the inflated views from onCreateView until onDestroyView sets it back to null; every
     * use in this class goes through ?., so calls made after teardown do nothing.
     */
    @JvmField
    var binding: LimitDiscountBinding? = null
    /**
     * Activity-scoped, so the ProductViewModel is shared with the host activity. The factory runs
     * only when that activity holds none yet, and it builds one from the App's billing client and
     * settings repository. Because it calls requireContext, the first read must come while the
     * fragment is attached.
     */
    @JvmField
    val billingManager: Lazy<ProductViewModel> = activityViewModels {
        ProductViewModelFactory(
            (requireContext().applicationContext as App).billingClient,
            (requireContext().applicationContext as App).settingsRepository
        )
    }
    /**
     * Delegates to billingManager, so both give the same instance.
     */
    private val viewModel: ProductViewModel by billingManager
    /**
     * Created outside this class; onDestroyView cancels it and clears it so it does not outlive
     * the view.
     */
    @JvmField
    var countDownTimer: DiscountCountdownTimer? = null
    @JvmField
    var duration: Long = 0
    /**
     * Latest value from viewModel.discountProduct, written from the Dispatchers.Default collector.
     */
    private var productDetails: e_2? = null

    /** The discount product being offered, set when its prices are shown. */
    @JvmField
    var selectedProduct: e_2? = null

    /**
     * Gives an empty string when there are no arguments or no ARG_FROM entry.
     */
    val from: String get() = arguments?.getString(ARG_FROM).orEmpty()

    companion object {
        const val ARG_DURATION = "arg_duration"
        const val ARG_FROM = "arg_from"
        const val ARG_DISCOUNT_ID = "arg_discount_id"

        // Does nothing while a fragment with the same tag is present. runCatching swallows any
        // exception from show, for example the IllegalStateException a commit throws after the
        // manager's state is saved, so the offer is then just not shown.
        fun show(fm: k0_2, duration: Long, from: String) {
            // Prevent duplicate dialogs of the same type
            val existing = fm.findFragmentByTag("LimitDiscountDialog")
            if (existing != null) return

            // The id is read once here and frozen into the arguments, so a later change in
            // LazyServices does not affect this instance.
            val offerId = LazyServices.discountOfferId.value

            val dialog = LimitDiscountDialog().apply {
                arguments = bundleOf(
                    ARG_DURATION to duration,
                    ARG_FROM to from,
                    ARG_DISCOUNT_ID to offerId,
                )
            }

            runCatching { dialog.show(fm, "LimitDiscountDialog") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Transparent window background behind the dialog layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000.toInt()))

        val view = inflater.inflate(R.layout.dialog_limit_discount, container, false)

        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // Every lookup throws when its id is absent, including those whose result is discarded. A
        // layout lacking any of these views therefore fails at inflation rather than later.
        val buyProductView = required<ConstraintLayout>(R.id.buy_product_view)
        val closeView = required<AppCompatImageView>(R.id.close_view)
        val deleteLineView = required<View>(R.id.delete_line_view)
        required<AppCompatImageView>(R.id.gift_view)
        val limitHourView = required<AppCompatTextView>(R.id.limit_hour_view)
        val limitMinView = required<AppCompatTextView>(R.id.limit_min_view)
        val limitSView = required<AppCompatTextView>(R.id.limit_s_view)
        required<LinearLayoutCompat>(R.id.limit_view)
        required<AppCompatImageView>(R.id.off_hot_tag)
        val offTagView = required<AppCompatTextView>(R.id.off_tag_view)
        val offTextView = required<DiscountOffView>(R.id.off_text_view)
        required<AppCompatImageView>(R.id.off_view)
        required<LinearLayoutCompat>(R.id.off_view_llc)
        val originPriceView = required<AppCompatTextView>(R.id.origin_price_view)
        val policyActv = required<AppCompatTextView>(R.id.policy_actv)
        required<ConstraintLayout>(R.id.product_cl)
        val productPriceView = required<AppCompatTextView>(R.id.product_price_view)
        required<AppCompatTextView>(R.id.title_view)
        val tosActv = required<AppCompatTextView>(R.id.tos_actv)
        required<Guideline>(R.id.vertical_half_barrier)
        required<AppCompatImageView>(R.id.view1)
        required<AppCompatTextView>(R.id.view2)
        required<RtlImageView>(R.id.view3)
        required<AppCompatTextView>(R.id.view4)
        required<AppCompatTextView>(R.id.view5)
        val weekPriceView = required<AppCompatTextView>(R.id.week_price_view)

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = LimitDiscountBinding(
            root, buyProductView, closeView, deleteLineView,
            limitHourView, limitMinView, limitSView, offTagView, offTextView,
            originPriceView, policyActv, productPriceView, tosActv, weekPriceView
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(this)

        // Runs in the fragment's lifecycleScope, so collection goes on until the fragment itself
        // is destroyed, not just its view.
        lifecycleScope.launch(Dispatchers.Default) {
            viewModel.discountProduct.collect { details ->
                productDetails = details
            }
        }

        // Fills the prices and starts the countdown for each discount product.
        lifecycleScope.launch {
            LimitDiscountInitObserveCoroutine.run(this@LimitDiscountDialog)
        }

        // Each handler receives the dialog itself, which gives it access to binding, viewModel and
        // the shared fields.
        binding?.policyActv?.setOnClick(PrivacyPolicyClickHandler(this@LimitDiscountDialog))
        binding?.tosActv?.setOnClick(TermsClickHandler(this@LimitDiscountDialog))
        binding?.closeView?.setOnClick(CloseClickHandler(this@LimitDiscountDialog))
        binding?.buyProductView?.setOnClick(PurchaseClickHandler(this@LimitDiscountDialog))

        // Assignment replaces the view's paint flags with the underline flag alone rather than
        // adding to them.
        binding?.tosActv?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding?.policyActv?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of the back key is consumed. The press, and every other key, returns
        // false and goes on to the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skips the default state saving.
    }

    /** With no discount product to offer, the dialog closes. */
    fun handleMissingProduct() {
        // Unlike dismiss, this does not throw if the activity's state has already been saved.
        dismissAllowingStateLoss()
    }
}
