/*
 * Shows ReviewDialog on a bare FragmentActivity and checks what a star tap does. Four stars close
 * the dialog without starting anything and leave "key_rate_172" unset. Five stars open the store
 * page, set that flag, and stop a later show call from adding the dialog. showDialog idles the
 * main looper because fragment transactions commit asynchronously, then finds the dialog by its
 * TAG.
 */
package rating

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.AppHolder
import app.core.PrefsStore
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class ReviewDialogTest {
    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        PrefsStore.instances.clear()
    }

    private fun showDialog(): Pair<FragmentActivity, ReviewDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ReviewDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if show added no fragment under that tag.
        return activity to activity.supportFragmentManager.findFragmentByTag(ReviewDialog.TAG) as ReviewDialog
    }

    private fun tap(dialog: ReviewDialog, id: Int) {
        dialog.requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fourStarsAreSubmittedAndAskAgainLater() {
        val (activity, dialog) = showDialog()
        tap(dialog, R.id.ivStar4)
        assertFalse(dialog.isAdded)
        assertNull(shadowOf(activity.application).nextStartedActivity)
        // The flag stays false, so the dialog can be offered again.
        assertFalse(PrefsStore.getInstance().getBoolean("key_rate_172"))
    }

    @Test
    fun fiveStarsOpenTheStoreOnce() {
        val (activity, dialog) = showDialog()
        tap(dialog, R.id.ivStar5)
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, intent.dataString)
        assertFalse(dialog.isAdded)
        assertTrue(PrefsStore.getInstance().getBoolean("key_rate_172"))

        ReviewDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // Finding no fragment after a second show means show does nothing once the flag is set.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ReviewDialog.TAG))
    }
}
