/*
 * Robolectric tests of the normal and forced upgrade dialogs, driven only through the two
 * arguments each dialog reads: a JSON description of the new version under key_show_data and a
 * force flag under key_force_show. Each test attaches a dialog to a freshly built FragmentActivity
 * and idles the main looper so the show transaction and any posted work finish. It then checks the
 * dialog's views, the intent started on the application's shadow, and whether the dialog is still
 * added. setUp must run first: it gives AppHolder the Robolectric application and empties
 * PrefsStore.instances before the normal-dialog test reads the preference store.
 */
package upgrade.dialog

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.AppHolder
import app.core.PrefsStore
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpgradeDialogTest {
    /**
     * The %s slot takes forceUpgrade, so json.format(true) gives "forceUpgrade":true. The other
     * fields are the values the tests assert: version 2.0.1, upgradeVersion 180, the content text
     * and package com.example.next.
     */
    private val json =
        """{"versionName":"2.0.1","upgradeVersion":180,"forceUpgrade":%s,"upgradeContent":"Faster downloads","updatePackage":"com.example.next"}"""

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        PrefsStore.instances.clear()
    }

    private fun show(dialog: DialogFragment, force: Boolean): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.arguments = bundleOf("key_show_data" to json.format(force), "key_force_show" to force)
        dialog.show(activity.supportFragmentManager, "upgrade")
        // Runs the queued main-looper work so that the show transaction has committed before a
        // test calls requireView on the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun normalDialogShowsTheDataAndUpdateOpensTheStore() {
        val dialog = NormalUpgradeDialog()
        val activity = show(dialog, false)
        val root = dialog.requireView()
        assertEquals("2.0.1", root.requireViewById<TextView>(R.id.version_name_actv).text.toString())
        assertEquals("Faster downloads", root.requireViewById<TextView>(R.id.upgrade_content_actv).text.toString())
        // Expects the dialog to have stored upgradeVersion (180) under today's yyyy-MM-dd key;
        // reading back the -1 default would mean nothing was written for today.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        assertEquals(180, PrefsStore.getInstance().getInt(today, -1))

        root.requireViewById<View>(R.id.update_now_actv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the earliest intent started since the last call, so the store
        // intent must be the first one the click started.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.example.next", intent.dataString)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dataThatIsMissingClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NormalUpgradeDialog()
        // An empty key_show_data gives the dialog no version data, and it is expected to dismiss
        // itself instead of staying on screen.
        dialog.arguments = bundleOf("key_show_data" to "", "key_force_show" to false)
        dialog.show(activity.supportFragmentManager, "upgrade")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun forceDialogKeepsBackAndStaysAfterUpdate() {
        val dialog = ForceUpgradeDialog()
        val activity = show(dialog, true)
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // A true result means the forced dialog consumed the back key; onBackPressed then
        // exercises the dialog's own back handling, which must also leave it added.
        assertTrue(dialog.onKey(dialog.dialog, KeyEvent.KEYCODE_BACK, back))
        dialog.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        dialog.requireView().requireViewById<View>(R.id.update_now_actv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.example.next", shadowOf(activity.application).nextStartedActivity.dataString)
        // Unlike the normal dialog, the forced one stays added after opening the store, and its
        // content is still shown.
        assertTrue(dialog.isAdded)
        assertEquals("Faster downloads", dialog.requireView().requireViewById<TextView>(R.id.upgrade_content_actv).text.toString())
    }
}
