/*
 * Builds the optional upgrade dialog from dialog_normal_upgrade. inflateContentView looks up every
 * required child view and stores those it uses in a NormalUpgradeBinding. The base class's
 * onViewCreated then fills the version name and content text from upgradeBean and wires the
 * buttons. Because binding is created during onCreateView, it is already set when bindContent and
 * setupListeners run. showUpgradeDialog passes key_force_show as false for this dialog, so the
 * base class leaves it cancellable.
 */
package upgrade.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.NormalUpgradeBinding
import ins.freevideodownload.pro.R
import store.AppStoreOpener
import extensions.setOnClick

/**
 * Optional upgrade dialog. Close, later and update-now each call dismiss(), and update-now
 * opens the store first.
 */
class NormalUpgradeDialog : UpgradeDialogBase() {

    /**
     * Holds the views found by inflateContentView; it is null before inflation and after
     * onDestroy, so every use goes through safe calls.
     */
    private var binding: NormalUpgradeBinding? = null

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        val view = inflater.inflate(R.layout.dialog_normal_upgrade, container, false)
        // Tracks the id being checked so a missing view can be reported
        var id = R.id.close_view
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_view)
        if (close != null) {
            // The cast is reached only once close_view exists, and it throws ClassCastException if
            // the root is not a ConstraintLayout.
            val layout = view as ConstraintLayout
            id = R.id.title_actv
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_actv) != null) {
                id = R.id.top_bg_aciv
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.top_bg_aciv) != null) {
                    id = R.id.update_later_actv
                    val updateLater = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.update_later_actv)
                    if (updateLater != null) {
                        id = R.id.update_now_actv
                        val updateNow = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.update_now_actv)
                        if (updateNow != null) {
                            id = R.id.upgrade_content_actv
                            val upgradeContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upgrade_content_actv)
                            if (upgradeContent != null) {
                                id = R.id.upgrade_content_title_actv
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upgrade_content_title_actv) != null) {
                                    id = R.id.version_name_actv
                                    val versionName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.version_name_actv)
                                    if (versionName != null) {
                                        binding = NormalUpgradeBinding(layout, close, layout, updateLater, updateNow, upgradeContent, versionName)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners() {
        binding?.root?.setOnClickListener(NormalRootClickListener())

        binding?.close?.run {
            setOnClick {
                dismiss()
            }
        }

        binding?.updateNow?.run {
            setOnClick {
                val ctx = this@NormalUpgradeDialog.context
                // Without a context the store is not opened, and the dialog is dismissed
                // allowing state loss.
                if (ctx != null) {
                    // A missing bean or package is passed to openStore as an empty string.
                    val updatePackage = upgradeBean?.updatePackage ?: ""
                    AppStoreOpener.openStore(ctx, updatePackage)
                    dismiss()
                } else {
                    dismissAllowingStateLoss()
                }

            }
        }

        binding?.updateLater?.run {
            setOnClick {
                dismiss()
            }
        }
    }

    override fun bindContent() {
        binding?.versionName?.run {
            // A null bean or field becomes an empty string, so the text view is overwritten with
            // empty text.
            text = upgradeBean?.versionName ?: ""
        }

        binding?.upgradeContent?.run{
            text = upgradeBean?.upgradeContent ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference turns later binding?. calls into no-ops after destruction.
        binding = null
    }

    companion object{
        const val INITIAL_VALUE = 0
    }
}
