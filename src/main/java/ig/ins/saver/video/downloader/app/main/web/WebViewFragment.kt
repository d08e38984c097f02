package ig.ins.saver.video.downloader.app.main.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.beldarix.AddMediaItemTask
import app.beldarix.InsViewModel
import app.beldarix.InsViewModelFactory
import app.beldarix.OnFinishInjectCallback
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import app.instagram.dialog.LoginDialogFragment
import app.instagram.dialog.LogoutConfirmDialog
import app.parse.PostRequests
import app.parser.ParserViewModel
import app.ui.binding.WebCardBinding
import app.ui.dialog.ShowSelectionDialog
import com.google.android.gms.internal.ads.bb_2
import com.google.android.material.card.MaterialCardView
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import logging.Logger
import org.json.JSONObject

/**
 * The browser tab: Instagram's site in a WebView. The page reports what it shows through the JS
 * bridge DetectInstaHolder, with this fragment as its InstaHolderInterface: a post's media goes to
 * the activity's InsViewModel and ShowSelectionDialog, which saves and downloads the chosen items
 * ("Web"). The card beside the address logs in (the login page) or out (LogoutConfirmDialog) by
 * the Instagram cookie, and the page reloads when the login state changes.
 */
class WebViewFragment : Fragment(), InstaHolderInterface {
    companion object {
        /** Read by the bridge's Java callbacks; it carries no state. */
        const val INIT_FLAG = 0

        /** The name the page reaches the bridge under. */
        const val JS_BRIDGE = "DetectInstaHolder"

        const val HOME_URL = "https://www.instagram.com/"

        /** The row masks LinkViewModel builds a parsed post's item and media with. */
        private const val ITEM_MASK = 16 or 64 or 2048 or 262144 or 1048576
        private const val MEDIA_MASK = 8 or 16 or 32 or 4096 or 8192 or 16384 or 262144
    }

    val webViewModel: InsViewModel by activityViewModels {
        val app = requireContext().applicationContext as App
        InsViewModelFactory(app, app.getAppRepository(), app.getFeatureRepository())
    }

    private val parserViewModel: ParserViewModel by activityViewModels()

    lateinit var webSettings: WebCardBinding

    /** The page the WebView shows (or was last told to load). */
    @JvmField
    var url: String = HOME_URL

    /** The login state the card and the page were last drawn for. */
    private var loggedIn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_web, container, false) as ConstraintLayout
        webSettings = WebCardBinding(
            root,
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.web_title)!!,
            ViewBindings.findChildViewById<MaterialCardView>(root, R.id.web_card)!!,
            ViewBindings.findChildViewById<WebView>(root, R.id.web_view)!!
        )
        return root
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = webSettings.webView
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.addJavascriptInterface(DetectInstaHolder(this), JS_BRIDGE)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url != null) showUrl(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                @Suppress("UNCHECKED_CAST")
                view?.evaluateJavascript("window.$JS_BRIDGE && $JS_BRIDGE.loadLocalJsFile()", OnFinishInjectCallback() as ValueCallback<String>)
            }
        }
        loggedIn = bb_2.f(bb_2.d())
        showLoginState()
        webSettings.card.setOnClickListener {
            if (bb_2.f(bb_2.d())) {
                LogoutConfirmDialog().show(childFragmentManager, "LogoutConfirmDialog")
            } else {
                LoginDialogFragment.show(childFragmentManager)
            }
        }
        // A login (the login page) or a logout (LogoutConfirmDialog) reloads the page as the new user.
        parserViewModel.loginState.observe(viewLifecycleOwner) {
            val now = bb_2.f(bb_2.d())
            if (now != loggedIn) {
                loggedIn = now
                showLoginState()
                webView.reload()
            }
        }
        webView.loadUrl(url)
    }

    private fun showLoginState() {
        webSettings.card.findViewById<AppCompatTextView>(R.id.web_card_label)!!
            .setText(if (loggedIn) R.string.ins_logout_sure else R.string.ins_login_button)
    }

    private fun showUrl(url: String) {
        this.url = url
        webSettings.title.text = url
    }

    /** Runs [block] on the main thread while the fragment is attached (the bridge calls from the page's thread). */
    private fun onMain(block: () -> Unit) {
        activity?.runOnUiThread { if (isAdded) block() }
    }

    /** Hands a post's user and media to the selection dialog (the view model holds the media under user). */
    private fun showSelection(user: InsUser, media: InsMedia) {
        webViewModel.mediaLiveData.value = user
        webViewModel.userLiveData.value = media
        webViewModel.mediaItemsLiveData.value = ArrayList(media.items)
        if (childFragmentManager.findFragmentByTag("ShowSelectionDialog") == null) {
            ShowSelectionDialog().show(childFragmentManager, "ShowSelectionDialog")
        }
    }

    /**
     * A post the page parsed: its media node as Instagram's web graphql gives it (owner, shortcode,
     * display_url, is_video, video_url, edge_sidecar_to_children, edge_media_to_caption).
     */
    override fun receiveJsParseResult(resultJson: String) {
        val node = runCatching { JSONObject(resultJson) }.getOrNull() ?: return reportError("bad parse result")
        val page = PostRequests.pageOfPostNode(node)
        val bundle = page.items.firstOrNull()?.media ?: return
        val name = page.profile.username
        val user = InsUser(page.profile.headUrl, name, page.profile.ownerId, 392 or 1024 or 2048)
        // A non-empty userName is the video URL; otherwise avatarUrl is the photo.
        val items = bundle.items.orEmpty().map {
            val video = !it.userName.isNullOrEmpty()
            InsMediaItem(0L, it.bio ?: "", name, (if (video) it.userName else it.avatarUrl) ?: "",
                if (video) "video" else "photo", it.avatarUrl ?: "", it.userName ?: "", video, ITEM_MASK)
        }
        val shortcode = node.optString("shortcode")
        val postUrl = if (shortcode.isEmpty()) url else "${HOME_URL}p/$shortcode/"
        val meta = bundle.meta
        val media = InsMedia(name, postUrl, meta?.tag ?: "", meta?.uri ?: "", items.size, meta?.createdAt ?: 0L,
            false, items.any { it.insType == "video" }, MEDIA_MASK)
        media.items.addAll(items)
        onMain { showSelection(user, media) }
    }

    override fun checkClipboard() = Logger.debug("web checkClipboard")

    override fun endReceiveData() = Logger.debug("web endReceiveData")

    override fun loadLocalJsFile() = Logger.debug("web loadLocalJsFile")

    override fun postParseEnd() = onMain { webViewModel.loadingLiveData.value = false }

    override fun reportError(msg: String) = Logger.debug("web page error: $msg")

    /** A video the page plays from a blob: it joins the current post's items (AddMediaItemTask, on the main thread). */
    override fun sendBlobData(thumbnailUrl: String, sourceUrl: String) = onMain { AddMediaItemTask(this, thumbnailUrl, sourceUrl).run() }

    override fun sendDataJson(dataJson: String) = Logger.debug("web data $dataJson")

    override fun showNativeButton(show: Boolean) = Logger.debug("web native button $show")

    override fun startReceiveData(userProfile: String, collectNum: String, isStory: Boolean) =
        Logger.debug("web receive $userProfile $collectNum $isStory")

    override fun userChangePage(url: String) = onMain { showUrl(url) }

    override fun warn(tag: String, msg: String) = Logger.debug("web $tag: $msg")
}
