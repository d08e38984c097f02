/*
 * Opens SettingsActivity under Robolectric with a plain Application and checks that each of its
 * four option rows, the membership banner and the back button start or close the right screen.
 * setUp points AppHolder at the test application and clears cached PrefsStore instances so each
 * test reads preferences afresh. tapRow lays the list out, clicks one row, drains the main looper
 * and returns the intent that the click started.
 */
package ig.ins.saver.video.downloader.app.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import app.core.PrefsStore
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
class SettingsActivityTest {
    @Before
    fun setUp() {
        // The activity reaches the application through AppHolder, which a plain Application does
        // not fill in.
        AppHolder.application = RuntimeEnvironment.getApplication()
        // Clearing the cache makes PrefsStore.getInstance build a new instance for the current
        // test's application.
        PrefsStore.instances.clear()
    }

    private fun tapRow(activity: SettingsActivity, position: Int): Intent {
        val list = activity.requireViewById<RecyclerView>(R.id.option_recycler_view)
        // The exact 1080×1920 size makes the list create view holders for its rows;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which the
        // !! turns into a failure.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs any click work posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each tap reads only the intent it
        // caused.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachOptionOpensItsScreen() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(4, activity.requireViewById<RecyclerView>(R.id.option_recycler_view).adapter!!.itemCount)

        val language = tapRow(activity, 0)
        assertEquals("ig.ins.saver.video.downloader.app.settings.language.LanguageActivity", language.component!!.className)
        assertEquals("action_from_settings", language.getStringExtra("key_action_from"))
        // Rows 1 and 2 open ACTION_VIEW intents; only the action is checked, not their data.
        assertEquals(Intent.ACTION_VIEW, tapRow(activity, 1).action)
        assertEquals(Intent.ACTION_VIEW, tapRow(activity, 2).action)
        assertEquals(AboutActivity::class.java.name, tapRow(activity, 3).component!!.className)

        activity.requireViewById<View>(R.id.membership_guide_cl).performClick()
        val membership = shadowOf(activity).nextStartedActivity
        assertEquals("ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity", membership.component!!.className)

        activity.requireViewById<View>(R.id.back_view).performClick()
        assertTrue(activity.isFinishing)
    }
}
