/*
 * Covers three simple screens: AboutActivity's version label, PolicyActivity's title and URL taken
 * from its extras and its closing when given none, and LandingPageActivity's URL, its title taken
 * from the page, and its back button. Each test builds the activity with Robolectric's setup and
 * reads what the WebView loaded through the WebView's shadow.
 */
package ig.ins.saver.video.downloader.app.settings

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import app.core.AppHolder
import ig.ins.saver.video.downloader.app.LandingPageActivity
import ig.ins.saver.video.downloader.app.policy.PolicyActivity
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebAndAboutScreensTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHolder.application = context
    }

    @Test
    fun aboutShowsTheVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 1.9.3", activity.requireViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun policyLoadsTheUrlWithTheTitleFromItsExtras() {
        val url = "https://docs.example/privacy/"
        val intent = Intent(context, PolicyActivity::class.java)
            .putExtra(PolicyActivity.titleExtraKey, url)
            .putExtra(PolicyActivity.urlExtraKey, url)
        val activity = Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(intent.getStringExtra(PolicyActivity.titleExtraKey), activity.requireViewById<TextView>(R.id.title_view).text.toString())
    }

    @Test
    fun policyWithoutUrlCloses() {
        // No extras at all: the activity finishes during setup but still shows the app name as its
        // title.
        val activity = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(context.getString(R.string.app_name), activity.requireViewById<TextView>(R.id.title_view).text.toString())
    }

    @Test
    fun landingLoadsTheUrlFromItsExtrasAndBackCloses() {
        val url = "https://landing.example/offer"
        val intent = Intent(context, LandingPageActivity::class.java).putExtra(LandingPageActivity.urlExtraKey, url)
        val activity = Robolectric.buildActivity(LandingPageActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The shadow exposes the WebChromeClient the activity installed; calling onReceivedTitle
        // on it acts as the page reporting its title, which the activity copies into title_view.
        shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, "Offer")
        assertEquals("Offer", activity.requireViewById<TextView>(R.id.title_view).text.toString())
        activity.requireViewById<android.view.View>(R.id.back_view).performClick()
        assertTrue(activity.isFinishing)
    }
}
