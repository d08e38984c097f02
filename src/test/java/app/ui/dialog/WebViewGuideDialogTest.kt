/*
 * Shows WebViewGuideDialog in a FragmentActivity and checks its title. A tap on its card leaves it
 * added, while OK removes it and calls dismissCallback exactly once.
 */
package app.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewGuideDialogTest {
    @Test
    fun theGuideShowsItsStepsAndOkClosesItAndTellsTheCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WebViewGuideDialog()
        var dismissed = 0
        // The callback is set before show, so it is in place before the dialog could be dismissed.
        dialog.dismissCallback = { dismissed++ }
        dialog.show(activity.supportFragmentManager, "WebViewGuideDialog")
        // Idling runs the show transaction, so requireView and binding are available.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.webview_how_title), view.requireViewById<TextView>(R.id.tv_title).text.toString())
        // A tap on the card is taken there and leaves the guide open.
        dialog.binding!!.card.performClick()
        assertTrue(dialog.isAdded)

        view.requireViewById<View>(R.id.btn_ok).performClick()
        // Dismissal goes through a fragment transaction, which must run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(1, dismissed)
    }
}
