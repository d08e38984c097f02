/*
 * Drives BillingClientLifecycle through the app's own billing client. Before each test the three
 * subscription ids are registered, and the test waits until the client is ready and the yearly
 * details are loaded. A test then launches a purchase flow or feeds purchases to
 * updateLocalVipState, and reads VIP from purchaseObserver and the "user_is_vip" pref. After each
 * test paidForTests and the pref are reset, and purchases are re-queried until purchaseFlow is
 * empty. waitOnMain is the shared polling step, also imported by the other tests.
 */
package com.lib.seeding.membership.billing

import android.app.Activity
import android.os.Looper
import app.core.PrefsStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import ig.ins.saver.video.downloader.app.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; billing answers arrive there, some after work on other threads. */
fun waitOnMain(done: () -> Boolean) {
    // Gives up after 20 seconds: check throws IllegalStateException with "timed out", failing the
    // caller's test.
    val end = System.currentTimeMillis() + 20_000
    // The condition is tested before each idle, so one that already holds returns at once without
    // running the looper.
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class BillingClientLifecycleTest {
    private lateinit var billing: BillingClientLifecycle

    @Before
    fun connect() {
        // The product ids as RemoteConfigManager registers them from remote_subscriptions.
        BillingClientLifecycle.getListeners().addAll(listOf("weekly_subscription", "monthly_subscription", "yearly_subscription"))
        billing = App.instance.billingClient
        // Both conditions matter: buy() dereferences findProductDetails with !!, so the yearly
        // details must be loaded, not just the client connected.
        waitOnMain { billing.billingClient.isReady && billing.findProductDetails("yearly_subscription") != null }
    }

    @After
    fun unpaid() {
        BillingClient.paidForTests = false
        // The billing client and the prefs outlive a test's App; the next test starts non-VIP.
        PrefsStore.getInstance().putBoolean("user_is_vip", false)
        // The billing client outlives the test's App: it takes the unpaid store's purchases before the next test
        // (a purchase left in its flow would make the next test's user VIP).
        billing.querySubscriptionPurchases()
        waitOnMain { billing.purchaseFlow.value?.isEmpty() == true }
    }

    /**
     * Needs the product's details already loaded and at least one subscription offer; the first
     * offer's token is used, and the flow is launched from a newly created Activity.
     */
    private fun buy(productId: String) {
        val details = billing.findProductDetails(productId)!!
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                    .setOfferToken(details.subscriptionOfferDetails!![0].offerToken).build()
            )
        ).build()
        billing.billingClient.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), params)
    }

    /**
     * Blocks for the first value purchaseObserver emits.
     */
    private fun vip() = runBlocking { billing.purchaseObserver.first() }

    @Test
    fun unpaidPurchaseAndRestoreLeaveTheUserNonVip() {
        buy("weekly_subscription")
        // Without paidForTests the re-query leaves purchaseFlow empty, and both purchaseObserver
        // and the stored pref read false.
        billing.querySubscriptionPurchases()
        waitOnMain { billing.purchaseFlow.value?.isEmpty() == true }
        assertFalse(vip())
        assertFalse(PrefsStore.getInstance().getBoolean("user_is_vip"))
    }

    @Test
    fun paidPurchaseTurnsVipOnAndIsAcknowledged() {
        BillingClient.paidForTests = true
        buy("yearly_subscription")
        // Waits until the purchase shows in purchaseFlow and the pref is set before the observer
        // is read.
        waitOnMain { billing.purchaseFlow.value?.isNotEmpty() == true && PrefsStore.getInstance().getBoolean("user_is_vip") }
        assertTrue(vip())
        var owned: List<Purchase> = emptyList()
        // The callback assigns owned; waitOnMain polls until it holds at least one purchase, and
        // then every owned subscription must be acknowledged.
        billing.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchases -> owned = purchases }
        waitOnMain { owned.isNotEmpty() }
        assertTrue(owned.all { it.isAcknowledged })
    }

    @Test
    fun aPendingPurchaseIsNoVip() {
        // The two purchases differ only in purchaseState and token. A list with only the pending
        // one gives false and leaves the pref off; adding the bought one gives true and sets it.
        val pending = Purchase("""{"productId":"weekly_subscription","purchaseState":4,"purchaseToken":"t"}""", "")
        val bought = Purchase("""{"productId":"weekly_subscription","purchaseState":0,"purchaseToken":"u"}""", "")
        assertFalse(BillingClientLifecycle.updateLocalVipState(billing, listOf(pending), "search"))
        assertFalse(PrefsStore.getInstance().getBoolean("user_is_vip"))
        assertTrue(BillingClientLifecycle.updateLocalVipState(billing, listOf(pending, bought), "buy"))
        assertEquals(true, PrefsStore.getInstance().getBoolean("user_is_vip"))
    }
}
