/*
 * Shows a full-screen, transparent dialog explaining why login is asked for; in this code it is
 * opened by InstagramLoginDialog. onCreateView inflates the layout, checks each required child and
 * builds the binding, returning its root. onViewCreated then uses that binding to attach the
 * option listeners and the close action. The binding lives from onCreateView to onDestroyView, and
 * onStart enlarges the window after the base class has shown it.
 */
package app.instagram.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import extensions.click
import app.ui.binding.LoginReasonBinding
import ins.freevideodownload.pro.R

class LoginReasonDialog : DialogFragment() {

    /**
     * Backing field for the view binding, assigned only after every lookup succeeds and cleared in
     * onDestroyView.
     */
    private var _binding: LoginReasonBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView finishes or after onDestroyView, so
     * it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the base class creates the dialog, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ins_login_reason, container, false)
        // Id of the child currently looked up, reported if it is missing
        var id = R.id.action_layout
        // The lookups run in the listed order, and id is advanced before each one, so whichever
        // child is absent first decides the error message.
        val actionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.action_layout)
        if (actionLayout != null) {
            id = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_close)
            if (btnClose != null) {
                // Throws ClassCastException if the inflated root is any other type.
                val root = view as ConstraintLayout
                id = R.id.view1
                // view1 through view6 are only checked for presence; only actionLayout, btnClose,
                // view7 through view10 and the root are handed to the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.view1) != null) {
                    id = R.id.view10
                    val view10 = ViewBindings.findChildViewById<View>(view, R.id.view10)
                    if (view10 != null) {
                        id = R.id.view2
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.view2) != null) {
                            id = R.id.view3
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.view3) != null) {
                                id = R.id.view4
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.view4) != null) {
                                    id = R.id.view5
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.view5) != null) {
                                        id = R.id.view6
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.view6) != null) {
                                            id = R.id.view7
                                            val view7 = ViewBindings.findChildViewById<View>(view, R.id.view7)
                                            if (view7 != null) {
                                                id = R.id.view8
                                                val view8 = ViewBindings.findChildViewById<View>(view, R.id.view8)
                                                if (view8 != null) {
                                                    id = R.id.view9
                                                    val view9 = ViewBindings.findChildViewById<View>(view, R.id.view9)
                                                    if (view9 != null) {
                                                        _binding = LoginReasonBinding(
                                                            root, actionLayout, btnClose, root,
                                                            view10, view7, view8, view9
                                                        )
                                                        // Reached only on success; when a view is missing,
                                                        // the throw comes first and the window background is
                                                        // left unchanged.
                                                        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
            }
        }
        // For example, if only view8 is missing, id was set to R.id.view8 just before its lookup,
        // and the message reports that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so resizing afterwards makes the window fill the screen
        // in both directions instead of keeping its default size.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option gets its own OptionClickListener instance rather than sharing one.
        binding.option1.setOnClickListener(OptionClickListener())
        binding.option2.setOnClickListener(OptionClickListener())
        // Dismisses only this dialog; the dialog whose child fragment manager showed it stays on
        // screen.
        binding.btnClose.click {
            this.dismiss()
        }
    }

}
