/*
 * Shows a web page in a WebView. The URL comes from an intent extra and is loaded once JavaScript
 * is on, and the WebView is stopped and destroyed with the activity. The class fills in
 * BaseActivity hooks. readIntentExtras stores the URL, and inflateLayout builds the binding by
 * checking each required child. initViews sets up the WebView, loadInitialUrl loads the URL and
 * setupListeners wires the back view. Every hook except readIntentExtras reads the lateinit
 * binding, so inflateLayout must have run before them.
 */
package ig.ins.saver.video.downloader.app

import android.animation.ValueAnimator
import android.view.View
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import clicks.ClickAction

import com.google.android.gms.internal.ads.I10Il10i
import com.google.android.gms.internal.ads.IOOiI1Ol

import strings.StringCipher

import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView

import ins.freevideodownload.pro.R

import pagebinding.WebPageBinding

import androidx.viewbinding.ViewBindings

class LandingPageActivity : BaseActivity() {
    lateinit var binding: WebPageBinding

    /**
     * This stays null when the intent has no extra under urlExtraKey, and loadInitialUrl then
     * loads nothing.
     */
    var url: String? = null

    var animator: ValueAnimator? = null

    override fun readIntentExtras() {
        url = intent.getStringExtra(urlExtraKey)
    }

    override fun getContentView(): View {
        // The content view handed to the base class is the title bar layout, not the binding root.
        return binding.titleLayout as ConstraintLayout
    }

    /**
     * Children are checked in a fixed order, and id is updated before each lookup. The first
     * missing child's resource name therefore ends up in the thrown NullPointerException. For
     * example, if loading_view is absent, id holds R.id.loading_view at the throw.
     */
    override fun inflateLayout(): View {
        // Inflate the layout using LayoutInflater
        val view = layoutInflater.inflate(R.layout.activity_landing_page, null, false)
        // Id of the child that is looked up; named in the error if it is missing
        var id = R.id.back_view
        val backView = ViewBindings.findChildViewById<View>(view, R.id.back_view) as RtlImageView?
        if (backView != null) {
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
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
                            // binding is assigned only when all five children exist. Any missing
                            // child throws first and leaves the lateinit property unset.
                            binding = WebPageBinding(
                                view as ConstraintLayout, backView, loadingView,
                                titleLayout, titleView, webView, 11
                            )

                            // Return the root view of the inflated layout
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, which is appended to
        // the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("", "") + resourceName)
    }

    /**
     * JavaScript must be enabled in the settings before loadUrl runs, or the page loads without
     * scripts.
     */
    override fun initViews() {
        (binding.webView as WebView).settings.javaScriptEnabled = true

        (binding.webView as WebView).webChromeClient = IOOiI1Ol(this, 1)
    }

    override fun loadInitialUrl() {
        url?.let {
            (binding.webView as WebView).loadUrl(it)
        }
    }

    override fun initObservers() {

    }


    override fun setupListeners() {
        I10Il10i.IoioO(binding.backView as RtlImageView, ClickAction(this, 0))
    }

    /**
     * stopLoading halts any load still in progress before destroy releases the WebView.
     * removeAllViews then detaches it from the root.
     */
    override fun onDestroy() {
        super.onDestroy()

        (binding.webView as WebView).stopLoading()
        (binding.webView as WebView).destroy()
        binding.root.removeAllViews()
    }

    companion object {
        init {
            StringCipher.decode("", "")
        }

        @JvmField
        val urlExtraKey = StringCipher.decode("", "")
    }

}
