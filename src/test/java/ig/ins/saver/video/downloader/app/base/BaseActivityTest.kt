/*
 * ArgumentsScreen records the name of each hook BaseActivity calls on it. The test builds it,
 * checks the call order, and checks that the view from inflateLayout becomes the first child of
 * android.R.id.content.
 */
package ig.ins.saver.video.downloader.app.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen written against the second set of hook names (as Policy and Settings are). */
class ArgumentsScreen : BaseActivity() {
    val calls = ArrayList<String>()
    lateinit var root: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which runs the hooks and so creates the views under this
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * root is assigned only here; getRootView is called after it in the asserted order, otherwise
     * reading the lateinit would throw UninitializedPropertyAccessException.
     */
    override fun inflateLayout(): View { calls.add("inflateLayout"); root = FrameLayout(this); return root }
    override fun getRootView(): View { calls.add("getRootView"); return root }
    override fun readArguments() { calls.add("readArguments") }
    override fun setupViews() { calls.add("setupViews") }
    override fun loadData() { calls.add("loadData") }
    override fun setupListeners() { calls.add("setupListeners") }
    override fun observeData() { calls.add("observeData") }
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun hooksUnderOtherNamesRunInOnCreateOrder() {
        val activity = Robolectric.buildActivity(ArgumentsScreen::class.java).setup().get()
        assertEquals(
            listOf("inflateLayout", "setupViews", "readArguments", "getRootView", "loadData", "setupListeners", "observeData"),
            activity.calls
        )
        // The view inflateLayout returned sits directly under the content frame, not wrapped in
        // another layout.
        assertSame(activity.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
}
