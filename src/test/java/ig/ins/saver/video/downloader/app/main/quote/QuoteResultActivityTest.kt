/*
 * Tests QuoteResultActivity against a local QuoteServer made with a count of remaining requests.
 * QuoteResultRepository.baseUrl is pointed at that server before any activity is built. Each
 * activity is built from an intent carrying a message id. The tests wait on the adapter's items
 * and on the view model's loading and error values, then check the remaining count in times_view
 * and whether the request button is enabled.
 */
package ig.ins.saver.video.downloader.app.main.quote

import android.content.Intent
import com.lib.seeding.membership.billing.waitOnMain
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.AppHolder
import ins.freevideodownload.pro.R
import org.junit.After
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
import quoteresult.QuoteResultRepository
import standin.quote.QuoteServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuoteResultActivityTest {
    private lateinit var server: QuoteServer

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        server = QuoteServer(remaining = 2).start()
        // baseUrl is static, so each server the tests start must be assigned here before an
        // activity loads.
        QuoteResultRepository.baseUrl = server.url
    }

    @After
    fun tearDown() = server.stop()


    private fun open(messageId: String): QuoteResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuoteResultActivity::class.java)
            .putExtra(QuoteResultActivity.extraKey, messageId)
        return Robolectric.buildActivity(QuoteResultActivity::class.java, intent).setup().get()
    }

    private fun times(activity: QuoteResultActivity) =
        activity.requireViewById<TextView>(R.id.times_view).text.toString()

    @Test
    fun showsResultsAndTheRequestsLeft() {
        // Answers are queued before open because the activity loads as soon as it is set up.
        server.putAnswers("m1", listOf("first line", "second line"))
        val activity = open("m1")
        waitOnMain { activity.adapter.items.size == 2 && !activity.viewModel.loading.value }
        assertEquals("second line", activity.adapter.items[1].answer)
        // The server starts with 2 remaining; the first load leaves 1, and the request click below
        // leaves 0 and disables the button.
        assertEquals("1", times(activity))

        val request = activity.requireViewById<View>(R.id.request_button)
        request.performClick()
        waitOnMain { times(activity) == "0" && !activity.viewModel.loading.value }
        assertFalse(request.isEnabled)
    }

    @Test
    fun noRequestsLeftShowsTheLimitAndHoldsTheRequest() {
        // Replaces setUp's server with one that has 0 left; baseUrl must follow it, or requests
        // would reach the stopped server.
        server.stop()
        server = QuoteServer(remaining = 0).start()
        QuoteResultRepository.baseUrl = server.url
        // Queued, yet never listed, since no request is left to fetch it.
        server.putAnswers("m3", listOf("never served"))
        val activity = open("m3")
        waitOnMain { activity.viewModel.error.value != null && !activity.viewModel.loading.value }
        assertEquals("0", times(activity))
        assertFalse(activity.requireViewById<View>(R.id.request_button).isEnabled)
        assertTrue(activity.adapter.items.isEmpty())
    }

    @Test
    fun anErrorShowsRetryWhichLoadsAgain() {
        // No answers are queued for m2, so the first load ends in an error.
        val activity = open("m2")
        waitOnMain { activity.viewModel.error.value != null && !activity.viewModel.loading.value }
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tips_error_view).visibility)
        // The adapter shows its state view, which holds the retry button pressed below.
        assertTrue(activity.adapter.displayEmptyView())

        // Answers are added only now, so the retry is what loads them.
        server.putAnswers("m2", listOf("after retry"))
        activity.adapter.stateView!!.requireViewById<View>(R.id.retry_button).performClick()
        waitOnMain { activity.adapter.items.size == 1 }
        assertEquals("after retry", activity.adapter.items[0].answer)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tips_error_view).visibility)
    }
}
