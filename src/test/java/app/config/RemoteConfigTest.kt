/*
 * Fetches and activates remote config through RemoteConfigManager, then runs the main looper so
 * that the completion callbacks run. It then checks that the values reached their readers:
 * BaseAd's daily click cap, om.C, the advanced parsing limit and the user-page flag.
 */
package app.config

import android.os.Looper
import app.ads2.BaseAd
import app.core.AppHolder
import com.google.android.gms.internal.ads.om
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {
    @Test
    fun consoleValuesReachTheReadersOnceFetchedAndActivated() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(AppHolder.application)
        RemoteConfigManager.fetchAndActivate()
        // The completion is posted to the main looper, so without idle the reads below could run
        // before the values are applied.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, BaseAd.maxAdClicksPerDay)
        assertEquals(0.5f, om.C)
        assertEquals(3, (RemoteConfigManager.advancedParsingLimit.value as Int))
        assertEquals(true, RemoteConfigManager.showUserPageInApp.value)
        // Keys the console does not hold read as the getters' defaults
        assertEquals(0L, RemoteConfigManager.getLong("absent_key"))
        assertEquals("", RemoteConfigManager.getString("absent_key"))
    }
}
