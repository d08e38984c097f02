/*
 * Tests HowActivity's three-step guide, where each btn_next click moves the step label and the
 * guide text on. On the third step the button reads "Got it", and one more click finishes the
 * activity. Where it goes after that depends on whether it is the task root: as root it starts
 * HomeActivity, otherwise it only closes.
 */
package ig.ins.saver.video.downloader.app.main.home

import android.widget.Button
import android.widget.TextView
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowActivityTest {

    @Test
    fun guideStepsOnAndTheLastStepClosesIntoHome() {
        // setup() runs create, start and resume, so the views exist before they are looked up.
        val activity = Robolectric.buildActivity(HowActivity::class.java).setup().get()
        val step = activity.findViewById<TextView>(R.id.tv_step)!!
        val guide = activity.findViewById<TextView>(R.id.tv_guide)!!
        val next = activity.findViewById<Button>(R.id.btn_next)!!
        assertEquals("Step 1 of 3", step.text.toString())
        assertEquals(activity.getString(R.string.how_guide_1), guide.text.toString())

        next.performClick()
        assertEquals("Step 2 of 3", step.text.toString())
        assertEquals(activity.getString(R.string.how_guide_2), guide.text.toString())
        next.performClick()
        assertEquals(activity.getString(R.string.how_guide_3), guide.text.toString())
        // After two clicks the last step relabels the button, yet the activity stays open.
        assertEquals("Got it", next.text.toString())
        assertFalse(activity.isFinishing)

        next.performClick()
        assertTrue(activity.isFinishing)
        // Nothing lay beneath the guide, so Home opens.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun overHomeTheLastStepOnlyCloses() {
        // Only created here, so it can be marked as not the task root before start and resume, as
        // if Home lay beneath it.
        val controller = Robolectric.buildActivity(HowActivity::class.java).create()
        val activity = controller.get()
        shadowOf(activity).setIsTaskRoot(false)
        controller.start().resume()
        val next = activity.findViewById<Button>(R.id.btn_next)!!
        // Two clicks reach the last step and the third closes it.
        repeat(3) { next.performClick() }
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
