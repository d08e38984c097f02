/*
 * Clicks three DebugActivity buttons and checks their effects on stored state: the discount flag
 * in PrefsStore, a daily-limit row in the app database, and the product list in LazyServices.
 * Database calls go through offMain, and waits poll the main looper through waitOnMain.
 */
package ig.ins.saver.video.downloader.app.debug

import android.os.Looper
import com.lib.seeding.membership.billing.waitOnMain
import android.view.View
import app.ads.init.LazyServices
import app.core.AppHolder
import app.core.PrefsStore
import fensadex.FensaDex
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class DebugActivityTest {
    @Before
    fun setUp() {
        // AppTest shows App fills the holder on start; with the plain Application from @Config it
        // is set by hand.
        AppHolder.application = RuntimeEnvironment.getApplication()
        // Drops cached PrefsStore instances so getInstance here does not reuse one from an earlier
        // test.
        PrefsStore.instances.clear()
    }

    /**
     * Runs block on a new thread and joins it, so DAO calls stay off the main thread while the
     * test still waits for the result.
     */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        Thread { result = block() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }


    @Test
    fun resetsTheDiscountFlagAndTheDailyLimitsAndSetsProductLists() {
        val limits = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDownloadDao()
        offMain { limits.insert(FensaDex("2026-01-01", 5)) }
        assertNotNull(offMain { limits.findByTimeTag("2026-01-01") })
        PrefsStore.getInstance().putBoolean("is_show_discounts", true)
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

        activity.requireViewById<View>(R.id.reset_discount).performClick()
        waitOnMain { !PrefsStore.getInstance().getBoolean("is_show_discounts") }
        activity.requireViewById<View>(R.id.reset_fensa_dex).performClick()
        // Each poll runs the lookup on a new thread again; the wait ends once the row is gone.
        waitOnMain { offMain { limits.findByTimeTag("2026-01-01") } == null }

        activity.requireViewById<View>(R.id.subscription2).performClick()
        // After subscription2 the product list holds monthly and yearly, in that order.
        assertEquals(listOf("monthly_subscription", "yearly_subscription"), LazyServices.getProductList().value.map { it.productId })
    }
}
