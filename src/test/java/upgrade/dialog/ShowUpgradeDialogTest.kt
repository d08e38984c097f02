package upgrade.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.config.RemoteConfigManager
import app.core.PrefsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
        System.clearProperty(FirebaseRemoteConfig.CONFIG_PROPERTY)
    }

    private fun showOn(activity: FragmentActivity) {
        CoroutineScope(Dispatchers.Main).launch { showUpgradeDialog(activity.supportFragmentManager) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun remoteDataAboveTheBuiltInVersionShowsTheDialogOnceADay() {
        System.setProperty(FirebaseRemoteConfig.CONFIG_PROPERTY, "upgrade/remote_config.json")
        PrefsStore.instances.clear()
        RemoteConfigManager.fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()

        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        showOn(first)
        assertNotNull(first.supportFragmentManager.findFragmentByTag("NormalUpgradeDialog"))

        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        showOn(second)
        assertNull(second.supportFragmentManager.findFragmentByTag("NormalUpgradeDialog"))
    }
}
