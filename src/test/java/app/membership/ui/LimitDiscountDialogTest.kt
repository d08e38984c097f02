package app.membership.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.init.LazyServices
import app.core.PrefsStore
import com.android.billingclient.api.BillingClient
import com.lib.seeding.membership.billing.waitOnMain
import ig.ins.saver.video.downloader.app.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LimitDiscountDialogTest {
    @After
    fun unpaid() {
        BillingClient.paidForTests = false
        PrefsStore.getInstance().putBoolean("user_is_vip", false)
        // The billing client outlives the test's App: it takes the unpaid store's purchases before the next test
        // (a purchase left in its flow would make the next test's user VIP).
        App.instance.billingClient.querySubscriptionPurchases()
        waitOnMain { App.instance.billingClient.purchaseFlow.value?.isEmpty() == true }
    }

    private fun vip() = runBlocking { App.instance.billingClient.purchaseObserver.first() }

    @Test
    fun theDialogShowsIntroAndAnchorPricesCountsDownAndBuys() {
        // Today's discount window is kept in the process-wide database: it opens with this test.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(App.instance).clearAllTables() }
        activateRemoteSubscriptions()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As Home does: today's discount window opens, then the dialog is shown for the time left.
        val viewModel = ViewModelProvider(
            activity, ProductViewModelFactory(App.instance.billingClient, App.instance.settingsRepository)
        )[ProductViewModel::class.java]
        runBlocking { viewModel.checkDiscount() }
        assertEquals("yearly_subscription_promo", LazyServices.discountProduct.value!!.productId)
        val left = LazyServices.discountCountdown.value!!.durationMillis
        assertTrue(left in 7_100_000L..7_200_000L)
        LimitDiscountDialog.show(activity.supportFragmentManager, left, "home")
        val fm = activity.supportFragmentManager
        waitOnMain { (fm.findFragmentByTag("LimitDiscountDialog") as LimitDiscountDialog?)?.countDownTimer != null }
        val dialog = fm.findFragmentByTag("LimitDiscountDialog") as LimitDiscountDialog
        val binding = dialog.binding!!
        assertEquals("First year", binding.tvTrialLabel.text.toString())
        assertEquals("$14.99", binding.tvOfferPrice.text.toString())
        assertEquals("$47.99", binding.tvAnchorPrice.text.toString())
        assertEquals("69", binding.tvDiscountPercent.text.toString())
        assertEquals("Only $0.31/week", binding.tvDiscountText.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("01", binding.tvHours.text.toString())
        assertEquals("59", binding.tvMinutes.text.toString())
        val seconds = binding.tvSeconds.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(seconds, binding.tvSeconds.text.toString())

        // Unpaid, the flow ends without a purchase: the offer stays and counts on.
        binding.buyProductView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertFalse(vip())

        BillingClient.paidForTests = true
        binding.buyProductView.performClick()
        // Billing stores the flag before it publishes the purchases, which vip() reads.
        waitOnMain { !dialog.isAdded && vip() }
        assertTrue(PrefsStore.getInstance().getBoolean("user_is_vip"))
    }
}
