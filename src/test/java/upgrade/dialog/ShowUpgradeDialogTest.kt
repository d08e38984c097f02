/*
 * Points FirebaseRemoteConfig at the upgrade/remote_config.json resource through a system
 * property, fetches and activates it, then opens HomeActivity twice. It checks that the Home tab's
 * child fragment manager holds "NormalUpgradeDialog" the first time only. tearDown destroys the
 * screens setupForTest made and clears the property so later tests use their own config.
 */
package upgrade.dialog

import app.home.destroyTestScreens
import app.home.setupForTest
import android.os.Looper
import app.config.RemoteConfigManager
import app.core.PrefsStore
import app.home.HomeFragment
import ig.ins.saver.video.downloader.app.main.HomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowUpgradeDialogTest {
    @After
    fun tearDown() {
        destroyTestScreens()
        System.clearProperty(FirebaseRemoteConfig.CONFIG_PROPERTY)
    }

    /** The app's Home tab (the pager's page "f0") of a fresh HomeActivity, once its launch blocks ran. */
    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setupForTest()
        // Runs the launch work posted to the main looper, which is where the dialog gets added.
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so the
        // first page is "f0".
        return activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    }

    @Test
    fun remoteDataAboveTheBuiltInVersionShowsTheDialogOnHomeOnceADay() {
        System.setProperty(FirebaseRemoteConfig.CONFIG_PROPERTY, "upgrade/remote_config.json")
        // Cleared after the property is set and before fetching, so preferences are read afresh
        // for this test.
        PrefsStore.instances.clear()
        RemoteConfigManager.fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(home().childFragmentManager.findFragmentByTag("NormalUpgradeDialog"))
        // A second HomeActivity opened on the same day shows no dialog.
        assertNull(home().childFragmentManager.findFragmentByTag("NormalUpgradeDialog"))
    }
}
