/*
 * Shows a guide dialog built from fragment_note_insta_home. onCreateView checks that eight child
 * views are present. It then wraps the root, close view and open button in an ImageLayoutBinding,
 * which is kept until onDestroyView. onViewCreated attaches click handlers to the binding's image
 * and openButton.
 */
package app.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import app.ui.binding.ImageLayoutBinding
import extensions.onClick
import ins.freevideodownload.pro.R

class InstaNoteDialogFragment : BaseDialogFragment() {

    private var binding: ImageLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the layout's own shape show; nothing is set when
        // there is no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rootView = inflater.inflate(R.layout.fragment_note_insta_home, container, false)

        // Required views are checked in layout order; the first missing one is reported
        val closeView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.close_view)
            ?: missingView(rootView, R.id.close_view)
        // Views whose results are dropped are only checked for presence and are not kept in the
        // binding.
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.desc_actv)
            ?: missingView(rootView, R.id.desc_actv)
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon_bell_view)
            ?: missingView(rootView, R.id.icon_bell_view)
        val openButton = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.open_button)
            ?: missingView(rootView, R.id.open_button)
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.open_icon)
            ?: missingView(rootView, R.id.open_icon)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.open_insta_actv)
            ?: missingView(rootView, R.id.open_insta_actv)
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.picture_guide_aciv)
            ?: missingView(rootView, R.id.picture_guide_aciv)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.title_actv)
            ?: missingView(rootView, R.id.title_actv)

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        this.binding = ImageLayoutBinding(rootView as ConstraintLayout, closeView, openButton)
        return this.binding?.root
    }

    /**
     * Returning Nothing lets each elvis branch stand in for a non-null view. The message names the
     * full resource, in the form package:id/name.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it from holding destroyed views while the fragment itself
        // lives on.
        binding = null
    }

    /** Closes the guide; allowStateLoss lets it close after the state is saved. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // fromOnDismiss also selects the state-loss variant; plain dismiss runs only when both
        // flags are false.
        if (allowStateLoss || fromOnDismiss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image = binding?.image
        // Each handler is cast to (View) -> Unit, so it must implement that function type or the
        // cast throws.
        image?.let { it.onClick(CloseGuideClickHandler(this) as (View) -> Unit) }

        binding?.openButton?.let { it.onClick(OpenInstagramGuideHandler(this) as (View) -> Unit) }
    }
}
