/*
 * Asks the user to confirm logging out of Instagram in a full-screen, transparent dialog.
 * onCreateView inflates the layout, checks the required children and builds the binding, and
 * onViewCreated wires the two buttons through it. The confirming handler logs out and then sets
 * the activity-scoped login state to false, so observers of that state are told before the dialog
 * is dismissed.
 */
package app.instagram.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.parser.ParserViewModel
import com.google.android.gms.internal.ads.bb_2
import androidx.viewbinding.ViewBindings
import extensions.click
import app.ui.binding.TextPairBinding
import ins.freevideodownload.pro.R

class LogoutConfirmDialog: DialogFragment() {
    /**
     * Assigned once every required child is found, and cleared in onDestroy.
     */
    private var _binding: TextPairBinding? = null

    /** The activity's login state, which the browser tab and the user pages follow. */
    private val parserViewModel: ParserViewModel by activityViewModels()

    /**
     * A nullable getter, so each use below goes through ?. and a missing binding simply skips the
     * call.
     */
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the base class creates the dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_logout_ins, container, false)
        // Id of the child currently looked up, reported if it is missing
        var id = R.id.action_layout
        // Checks run in order, with id advanced first. content_actv is only checked; only the root
        // and the two buttons reach the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.action_layout) != null) {
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_cancel)
            if (btnCancel != null) {
                id = R.id.btn_sure
                val btnSure = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_sure)
                if (btnSure != null) {
                    id = R.id.content_actv
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.content_actv) != null) {
                        // Throws ClassCastException if the inflated root is any other type.
                        val root = view as ConstraintLayout
                        _binding = TextPairBinding(root, btnCancel, btnSure)
                        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        return binding?.root
                    }
                }
            }
        }
        // For example, if only btn_sure is missing, id holds R.id.btn_sure and the message names
        // that entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart has shown the dialog, so the window covers the whole screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses without changing any state.
        binding?.title?.click {
            this.dismiss()
        }
        binding?.subtitle?.click {
            // The sure button logs out: the cookie goes, and the login state follows.
            bb_2.logout()
            // Setting value is synchronous and needs the main thread, where click handlers run, so
            // active observers see false before the dismissal below.
            parserViewModel.mutableLoginState.value = false
            // Allows the dismissal even if the host's state has already been saved, a case in
            // which dismiss would throw.
            this.dismissAllowingStateLoss()
        }
    }


}
