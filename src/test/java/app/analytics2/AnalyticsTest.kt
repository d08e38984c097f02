/*
 * Checks that tracker calls reach the analytics libraries by reading the log that Robolectric
 * captures: Firebase Analytics logs under the FA tag and ThinkingData under ThinkingAnalytics.
 * Each test initialises FirebaseApp on the Robolectric application before logging. The expected
 * strings give the event name and its parameters in the form each library prints them.
 */
package app.analytics2

import app.core.AppHolder
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    private fun messages(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun eventReachesFirebaseAndThinkingDataWithItsParameters() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(AppHolder.application)
        ThinkingTracker.init(AppHolder.application)
        // The plan yearly_subscription is reported as site=year and the count 3 as value.
        // ThinkingData receives the same values as JSON strings.
        MembershipTracker.trackBuySuccess(3, "guide", "yearly_subscription")
        assertEquals(listOf("Logging event: name=product_user_buy_success, params={from=guide, site=year, value=3}"), messages("FA"))
        // single fails unless exactly one line starting with "track:" was logged.
        val ta = messages("ThinkingAnalytics").single { it.startsWith("track:") }
        assertEquals(true, ta.contains("event=product_user_buy_success, properties={\"from\":\"guide\",\"site\":\"year\",\"value\":\"3\"}"))
    }

    /** A pasted link is "ins" and goes under islink; anything else goes under noislink as "empty" or "other". */
    @Test
    fun detectedLinkIsSortedBySite() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(AppHolder.application)
        AnalyticsHub.EventLogger.logFirebaseEvent("https://www.instagram.com/p/B1x/", true)
        AnalyticsHub.EventLogger.logFirebaseEvent("", false)
        AnalyticsHub.EventLogger.logFirebaseEvent("hello", false)
        assertEquals(listOf(
            "Logging event: name=ins_detect, params={islink=https://www.instagram.com/p/B1x/, site=ins}",
            "Logging event: name=ins_detect, params={site=empty, noislink=}",
            "Logging event: name=ins_detect, params={site=other, noislink=hello}"), messages("FA"))
    }
}
