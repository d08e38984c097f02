/*
 * Shows PrivacyPolicyDialog in a bare AppCompatActivity and records which of its four callbacks
 * each input reaches. The inputs are the cancel and ok buttons, a back key sent as down then up
 * through onKey, and the ClickableSpans of the details text taken in text order. A full back press
 * gives exactly one "cancel", and the dialog is still showing after every input.
 */
package app.launcher

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent dialog hands each choice to its caller and never closes itself. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyDialogTest {
    @Test
    fun choicesReachTheCallbacksAndTheDialogStays() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = ArrayList<String>()
        val dialog = PrivacyPolicyDialog()
        dialog.show(activity.supportFragmentManager, "ppf")
        // The callbacks are assigned after show but before the looper runs, and they are still
        // picked up when the clicks happen.
        dialog.onPrivacyClick = { calls.add("privacy") }
        dialog.onTosClick = { calls.add("tos") }
        dialog.onAgreeClick = { calls.add("agree") }
        dialog.onCancelClick = { calls.add("cancel") }
        // Idling runs the show transaction, so the dialog's window and views exist.
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireDialog().window!!.decorView
        root.findViewById<android.view.View>(R.id.btn_cancel)!!.performClick()
        root.findViewById<android.view.View>(R.id.btn_ok)!!.performClick()
        // Down and up together count as one back press: the expected list holds only one "cancel"
        // for this pair.
        dialog.onKey(dialog.dialog, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.onKey(dialog.dialog, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val details = root.findViewById<TextView>(R.id.btn_for_details)!!
        val text = details.text as Spanned
        // Sorting by span start makes the first link the one that comes first in the text.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        links.forEach { it.onClick(details) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel", "agree", "cancel", "tos", "privacy"), calls)
        // The first span covers "Terms of Service", which is why "tos" is recorded before
        // "privacy".
        assertEquals("Terms of Service", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString())
        assertTrue(dialog.requireDialog().isShowing)
    }
}
