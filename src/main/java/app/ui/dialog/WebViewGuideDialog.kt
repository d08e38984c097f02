/*
 * Shows a full-screen, transparent guide dialog with a card and a single OK button. onCreateView
 * confirms every required child of the layout exists, in a fixed order, then builds a binding in
 * which the root layout serves as both root and container. onViewCreated sets listeners on the
 * card and container and makes OK dismiss. Every dismissal runs dismissCallback, which a caller
 * sets before showing the dialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment as o_2
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import app.ui.binding.ButtonCardBinding
import ins.freevideodownload.pro.R
import extensions.onClick as clicks

class WebViewGuideDialog : o_2() {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: ButtonCardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_webview_how, container, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = R.id.btn_ok
        // The first missing view in this chain becomes the one named in the thrown error.
        val btnOk = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_ok)
        if (btnOk != null) {
            val root = view as ConstraintLayout
            missingId = R.id.iv_guide_01
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_guide_01) != null) {
                missingId = R.id.iv_guide_02
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_guide_02) != null) {
                    missingId = R.id.preview_card
                    val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.preview_card)
                    if (card != null) {
                        missingId = R.id.tv_guide_01
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_guide_01) != null) {
                            missingId = R.id.tv_guide_02
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_guide_02) != null) {
                                missingId = R.id.tv_num_1
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_num_1) != null) {
                                    missingId = R.id.tv_num_2
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_num_2) != null) {
                                        missingId = R.id.tv_title
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) != null) {
                                            // root is passed twice, so the binding's container is
                                            // the whole layout, not a separate child.
                                            binding = ButtonCardBinding(root, btnOk, root, card)
                                            // Clears the window background so only the layout's
                                            // own drawing is visible.
                                            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every dismissal, including the one the OK button triggers, so the callback fires
     * once per close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for width and height, so the dialog fills the screen.
        requireDialog().window?.setLayout(-1, -1)
    }


    /**
     * Invoked from onDismiss; when null, closing the dialog has no further effect.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.card.setOnClickListener(EmptyClickListener())
        // container is the root layout, so this listener covers the whole screen area around the
        // card.
        binding!!.container.setOnClickListener(EmptyClickListener())
        // dismiss() leads to onDismiss, which then invokes dismissCallback.
        binding!!.button.clicks { dismiss() }
    }
}
