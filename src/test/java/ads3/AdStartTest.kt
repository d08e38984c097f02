package ads3

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ads job from the app's start: App runs initAd. */
@RunWith(RobolectricTestRunner::class)
class AdStartTest {
    @Test
    fun appStartRegistersEveryPlacementAndLoadsTheAppOpenAd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(CacheHolder.getCache().keys.containsAll(listOf("home_banner_ad", "home_native_ad", "exit_native_ad",
            "parse_interstitial_ad", "cold_start_interstitial_ad", "app_open_ad", "ins2_download_excitation")))
        assertTrue(AdHelper.findAd("app_open_ad")!!.canShow())
    }
}
