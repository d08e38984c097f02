/*
 * Shows a static about screen. createContentView inflates the layout and checks that each required
 * child exists before wrapping the kept ones in an ImageTextBinding, and the later hooks read that
 * binding. The back button closes the screen, and the version label is filled from a string
 * resource with a fixed version text.
 */
package ig.ins.saver.video.downloader.app.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageTextBinding
import extensions.onClick
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView
import ins.freevideodownload.pro.R

class AboutActivity : BaseActivity() {
    /**
     * Set only in createContentView. Reading it from any other hook before that has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageTextBinding

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_about, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as RtlImageView?
        if (btnBack != null) {
            missingId = R.id.iv_logo
            val ivLogo = ViewBindings.findChildViewById<View>(view, R.id.iv_logo) as AppCompatImageView?
            if (ivLogo != null) {
                missingId = R.id.title_cl
                val titleCl = ViewBindings.findChildViewById<View>(view, R.id.title_cl) as ConstraintLayout?
                if (titleCl != null) {
                    missingId = R.id.top_guide_line
                    // The guideline and the name label are only checked for presence, and neither
                    // is passed to the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.top_guide_line) as Guideline?) != null) {
                        missingId = R.id.tv_name
                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_name) as AppCompatTextView?) != null) {
                            missingId = R.id.tv_version
                            val tvVersion =
                                ViewBindings.findChildViewById<View>(view, R.id.tv_version) as AppCompatTextView?
                            if (tvVersion != null) {
                                binding = ImageTextBinding(view as ConstraintLayout, btnBack, ivLogo, titleCl, tvVersion)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first
        // missing child, for example R.id.tv_version if every earlier view was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLoadingView(): View {
        return binding.titleCl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so anything that reads it during that call already sees
        // true.
        darkStatusBar = true
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
    }

    override fun initData() {
        binding.btnBack.onClick { finish() }
        // Taps on the logo are consumed without any action.
        binding.ivLogo.onClick { }
    }

    override fun initListeners() {

    }

    override fun initBinding() {
        // The fixed text "1.9.3" fills the format argument of menu_app_ver_prefix.
        binding.tvVersion.text =
            getString(R.string.menu_app_ver_prefix, "1.9.3")
    }

    override fun initObservers() {

    }
}
