/*
 * Shows one web page in a WebView under a title bar, taking the page address and the title from
 * intent extras. The BaseActivity hooks split the work: readArguments stores the address in
 * pageUrl, inflateLayout builds binding from activity_policy, setupViews sets the title and the
 * WebView settings, loadData opens the page, and setupListeners wires the back button. binding is
 * lateinit, so every hook except readArguments needs inflateLayout to have succeeded first.
 * loadData also needs readArguments to have run, or it finishes the activity.
 */
package ig.ins.saver.video.downloader.app.policy

import androidx.viewbinding.ViewBindings

import companions.SharedCompanion

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.gms.internal.ads.I10Il10i
import com.google.android.gms.internal.ads.IOOiI1Ol
import com.google.android.gms.internal.ads.iOI0oIi

import strings.StringCipher

import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView

import ins.freevideodownload.pro.R

import bindings.ScreenBinding

import listeners.ActivityClickAction

class PolicyActivity : BaseActivity() {
    /**
     * Null until readArguments runs, and it stays null when the launching intent has no extra
     * under urlExtraKey.
     */
    @JvmField
    var pageUrl: String? = null
    lateinit var binding: ScreenBinding

    companion object {
        /**
         * The result of this decode is discarded; the call only runs when the companion is first
         * initialised.
         */
        init {
            // The decoded value is not kept.
            StringCipher.decode("", "")
        }

        @JvmField
        val urlExtraKey: String =
            StringCipher.decode(
                "",
                "",
            )

        @JvmField
        val titleExtraKey: String =
            StringCipher.decode(
                "",
                "",
            )

        @JvmField
        val sharedCompanion = SharedCompanion(0)
    }

    override fun readArguments() {
        pageUrl = intent.getStringExtra(urlExtraKey)
    }

    override fun getRootView(): View = binding.rootView as ConstraintLayout

    override fun inflateLayout(): View {
        val view = layoutInflater.inflate(R.layout.activity_policy, null, false)
        var id = R.id.btn_back
        // Each child is looked up in turn, and id is moved to that child before its lookup, so on
        // a miss id names the child that failed. For example, if btn_back is found and
        // loading_view is absent, the exception reports loading_view.
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as RtlImageView?
        if (backButton != null) {
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view) as ContentLoadingProgressBar?
            if (loadingView != null) {
                id = R.id.title_cl
                val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_cl) as ConstraintLayout?
                if (titleLayout != null) {
                    id = R.id.title_view
                    val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_view) as AppCompatTextView?
                    if (titleView != null) {
                        id = R.id.webview
                        val webView = ViewBindings.findChildViewById<View>(view, R.id.webview) as WebView?
                        if (webView != null) {
                            binding = ScreenBinding(
                                view as ConstraintLayout, backButton, loadingView,
                                titleLayout, titleView, webView, 13,
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("", "") + resourceName)
    }

    override fun setupViews() {
        val titleView: TextView = binding.titleView as AppCompatTextView
        // The app name is used only when the extra is absent; an empty string extra is shown as an
        // empty title.
        titleView.text = intent.getStringExtra(titleExtraKey) ?: getString(R.string.app_name)

        val settings: WebSettings = (binding.webView as WebView).settings
        settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            // Pinch zoom stays on, while the on-screen zoom buttons are hidden.
            builtInZoomControls = true
            displayZoomControls = false
        }
        (binding.webView as WebView).webChromeClient = IOOiI1Ol(this, 3)
    }

    override fun loadData() {
        val target = pageUrl
        // A null or empty address closes the screen instead of loading a blank page.
        if (target.isNullOrEmpty()) {
            finish()
            return
        }
        (binding.webView as WebView).loadUrl(target)
    }

    override fun observeData() {}

    override fun setupListeners() {
        val backButton = binding.backButton as RtlImageView
        I10Il10i.IoioO(backButton, ActivityClickAction(this, 8))
    }

    override fun onDestroy() {
        super.onDestroy()
        // If inflateLayout threw, binding was never set, and reading it here throws as well. The
        // catch hands that error, and any WebView error, to iOI0oIi.o01OIloo so nothing escapes
        // onDestroy.
        try {
            (binding.webView as WebView).stopLoading()
            (binding.webView as WebView).destroy()
        } catch (e: Throwable) {
            iOI0oIi.o01OIloo(e)
        }
    }
}
