/*
 * Shows a transparent dialog that asks the user to log in to Instagram and passes that choice back
 * to the activity. onCreateView inflates the layout, checks that each required child exists and
 * builds the binding. onViewCreated then wires the clicks through that binding, so it depends on
 * onCreateView having returned normally. Accepting posts true to the activity-scoped
 * LinkViewModel, while the why button opens LoginReasonDialog nested inside this dialog.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.home.LinkViewModel
import extensions.click
import app.ui.binding.LinearImageBinding
import ins.freevideodownload.pro.R

class InstagramLoginDialog : DialogFragment() {
    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is non-null exactly while the
     * view exists; the !! uses in onViewCreated rely on that.
     */
    private var binding: LinearImageBinding? = null
    /**
     * Scoped to the hosting activity, so a value posted here still reaches the activity's
     * observers after this dialog is gone.
     */
    private val viewModel: LinkViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the base class builds the dialog from it.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's own background so only the inflated layout is drawn; if no dialog is
        // attached, the ?. chain does nothing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_ins_login, container, false)
        // Id of the child currently looked up, reported if it is missing
        var id = R.id.action_layout
        // Each required child is looked up in turn, and id moves to the next one before its
        // lookup, so the first missing child ends the chain and falls through to the throw below.
        // Some children are only checked and are not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.action_layout) != null) {
            id = R.id.btn_close_login
            val btnCloseLogin = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_close_login)
            if (btnCloseLogin != null) {
                id = R.id.btn_login_ins
                val btnLoginIns = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.btn_login_ins)
                if (btnLoginIns != null) {
                    id = R.id.btn_why_login
                    val btnWhyLogin = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_why_login)
                    if (btnWhyLogin != null) {
                        // Throws ClassCastException if the inflated root is any other type.
                        val root = view as ConstraintLayout
                        id = R.id.img_view1
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_view1) != null) {
                            id = R.id.img_view2
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_view2) != null) {
                                id = R.id.text_view1
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view1) != null) {
                                    id = R.id.text_view2
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view2) != null) {
                                        binding = LinearImageBinding(root, btnCloseLogin, btnLoginIns, btnWhyLogin, root)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only text_view2 is missing, id still holds R.id.text_view2, and the
        // message names it in the package:type/entry form that getResourceName returns.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This handler and the close button's handler only dismiss; neither touches the view
        // model.
        binding!!.dialogRootView.click {
            dismiss()
        }
        binding!!.btnCloseLogin.click {
            dismiss()
        }
        binding!!.btnWhyLogin.click {
            // A new instance is made on each tap and shown on this dialog's child fragment manager
            // under the tag sc, so it is removed together with this dialog.
            LoginReasonDialog().apply {
                if (!isAdded) {
                    show(this@InstagramLoginDialog.childFragmentManager, "sc")
                }
            }
        }
        binding!!.btnLoginIns.click {
            // postValue queues the value for the main thread, so observers receive true only after
            // this click handler has returned.
            viewModel.showDialogData.postValue(true)
            dismiss()
        }
    }
}
