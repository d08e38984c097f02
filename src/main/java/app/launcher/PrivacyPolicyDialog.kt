/*
 * Shows a full-screen consent dialog whose text holds clickable terms-of-service and
 * privacy-policy links, plus agree and cancel buttons. onCreateView inflates the layout, checks
 * that the required views exist and builds the binding. onViewCreated then blocks normal
 * cancelling, builds the linked text and wires the buttons. Each user action calls one of four
 * lambda properties that the host can replace, and the back key is routed to the cancel lambda.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.launcher

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import ins.freevideodownload.pro.R
import app.ui.binding.PrivacyPolicyBinding
import extensions.click
import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker

/**
 * Implements OnKeyListener so that initDialog can register the fragment itself as the dialog's key
 * listener.
 */
class PrivacyPolicyDialog : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Null outside the view lifecycle, so the later `!!` reads throw if they run before
     * onCreateView or after onDestroyView.
     */
    private var binding: PrivacyPolicyBinding? = null

    /**
     * The dialog never dismisses itself on any of these actions, so a host that wants it to close
     * must call close() from the lambda it assigns.
     */
    var onPrivacyClick: () -> Unit = DefaultPrivacyAction
    var onTosClick: () -> Unit = DefaultTosAction
    var onAgreeClick: () -> Unit = DefaultAgreeAction
    var onCancelClick: () -> Unit = DefaultCancelAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_full)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_privacy_policy, container, false)

        // Every view the layout declares must be present, even those not kept in the binding
        val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.btn_cancel)
            ?: throw missingViewError(rootView, R.id.btn_cancel)
        val btnForDetails = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.btn_for_details)
            ?: throw missingViewError(rootView, R.id.btn_for_details)
        val btnOk = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.btn_ok)
            ?: throw missingViewError(rootView, R.id.btn_ok)
        // The root is passed twice to the binding, as its root and as rootLayout, and this cast
        // throws ClassCastException if the layout root is not a ConstraintLayout.
        val rootLayout = rootView as ConstraintLayout
        val previewCard = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.preview_card)
            ?: throw missingViewError(rootView, R.id.preview_card)
        // The result is discarded; the lookup only makes inflation fail early if the view is
        // absent.
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_exit_title)
            ?: throw missingViewError(rootView, R.id.tv_exit_title)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_privacy_desc)
            ?: throw missingViewError(rootView, R.id.tv_privacy_desc)

        binding = PrivacyPolicyBinding(rootLayout, btnCancel, btnForDetails, btnOk, rootLayout, previewCard)
        // A transparent window background lets only the layout's own drawing show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDialog()

        initTextSpannable()

        initClickListeners()
    }

    private fun initDialog() {
        // Back presses and outside taps cannot cancel the dialog; back is instead handled in
        // onKey, which calls onCancelClick.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(this)

        // Setting a listener also makes both views clickable, so taps on them are consumed there.
        binding!!.previewCard.setOnClickListener(LauncherClickListener())
        binding!!.rootLayout.setOnClickListener(LauncherClickListener())
    }

    private fun initTextSpannable() {
        val privacy = getString(R.string.privacy_policy)
        val tos = getString(R.string.privacy_tos)
        // The format string receives tos first, then privacy, and the positions of both phrases
        // are found afterwards by searching the result.
        val details = getString(R.string.privacy_detail_text, tos, privacy)

        // indexOf returns the first match, or -1 when the phrase is absent, and setSpan then
        // throws. For example, with "Accept Terms and Privacy" and privacy "Privacy", the start is
        // 17 and the end is 24.
        val privacyStart = details.indexOf(privacy)
        val privacyEnd = privacyStart + privacy.length
        val tosStart = details.indexOf(tos)
        val tosEnd = tosStart + tos.length

        val linkColor = ContextCompat.getColor(requireContext(), R.color.link_color)

        val spannable = SpannableStringBuilder(details)

        spannable.setSpan(
            ForegroundColorSpan(linkColor),
            tosStart,
            tosEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(linkColor),
            privacyStart,
            privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyClick.invoke()
                AnalyticsHub.EventLogger.logEvent(null, "click_privacy")
                ThinkingTracker.trackEvent("click_privacy")
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onTosClick.invoke()
                AnalyticsHub.EventLogger.logEvent(null, "click_tos")
                ThinkingTracker.trackEvent("click_tos")
            }
        }, tosStart, tosEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, and neither
        // onClick would run.
        binding!!.btnForDetails.movementMethod = LinkMovementMethod.getInstance()
        binding!!.btnForDetails.text = spannable
    }

    private fun initClickListeners() {
        binding!!.btnOk.click {
            onAgreeClick.invoke()
        }

        binding!!.btnCancel.click {
            onCancelClick.invoke()
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up of back triggers the cancel action, so one press calls it once.
        // Returning true consumes that event, while key-down events return false and pass on.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            onCancelClick.invoke()
            true
        } else {
            false
        }
    }

    /** Dismisses the dialog, under the name the agree action calls. */
    fun close() = dismiss()

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, once the dialog is shown, so the full-screen size applies
        // to the live window. requireDialog throws if the fragment has no dialog.
        requireDialog().window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * These are shared no-op defaults, so an action fired before the host assigns a lambda
         * does nothing.
         */
        private val DefaultPrivacyAction: () -> Unit = {}
        private val DefaultTosAction: () -> Unit = {}
        private val DefaultAgreeAction: () -> Unit = {}
        private val DefaultCancelAction: () -> Unit = {}
    }
}
