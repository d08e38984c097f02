/*
 * Builds the upgrade dialog used when an upgrade is forced. inflateContentView inflates
 * dialog_force_upgrade and checks that its required child views exist. The base class's
 * onViewCreated then parses upgradeBean and calls bindContent and setupListeners. The only action
 * wired here opens the store, and nothing in this class dismisses the dialog.
 */
package upgrade.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.binding.TwoTextBinding
import ins.freevideodownload.pro.R
import store.AppStoreOpener
import extensions.setOnClick

class ForceUpgradeDialog : UpgradeDialogBase() {

    private var binding: TwoTextBinding? = null


    override fun inflateContentView(inflater: LayoutInflater,container: ViewGroup?): ConstraintLayout {
        val view = inflater.inflate(R.layout.dialog_force_upgrade, container, false)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child is checked.
        val layout = view as ConstraintLayout
        // Tracks the id being checked so a missing view can be reported
        var id = R.id.top_img_aciv
        // Each nested check moves id on before the next lookup, so the exception names the first
        // missing view. The image, the title view and the guideline are only checked for presence
        // and are not kept.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.top_img_aciv) != null) {
            id = R.id.update_now_actv
            val updateNow = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.update_now_actv)
            if (updateNow != null) {
                id = R.id.upgrade_content_actv
                val upgradeContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upgrade_content_actv)
                if (upgradeContent != null) {
                    id = R.id.upgrade_content_title_actv
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upgrade_content_title_actv) != null) {
                        id = R.id.vertical_guid_line
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guid_line) != null) {
                            binding = TwoTextBinding(layout, layout, updateNow, upgradeContent)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners() {
        binding?.root?.setOnClickListener(ForceRootClickListener())

        binding?.title?.run {
            setOnClick {
                // With no attached context the click does nothing. With one, a missing bean or
                // package passes an empty string to openStore, and the dialog stays open either
                // way.
                this@ForceUpgradeDialog.context?.let {
                    val updatePackage = upgradeBean?.updatePackage ?: ""
                    AppStoreOpener.openStore(it, updatePackage)
                }
            }
        }
    }

    override fun bindContent() {
        binding?.subtitle?.run {
            text = upgradeBean?.upgradeContent ?: ""
        }
    }

    override fun onDestroy() {
        // Clearing the reference turns later binding?. calls into no-ops once the fragment is
        // destroyed.
        super.onDestroy()
        binding = null
    }

    companion object{
        const val INITIAL_VALUE = 0
    }

}
