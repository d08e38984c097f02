/*
 * Drives MembershipGuideActivity under Robolectric through the three paywall layouts the tests
 * expect: a vertical three-row list when opened from "home", a two-column grid when opened from
 * "app_open", and a single-plan page when only one product is offered. Each test seeds the plans
 * with activateRemoteSubscriptions and opens the activity through open. It then waits with
 * waitOnMain for the products that load asynchronously, and lays the rows out with rows so their
 * text can be read. The static BillingClient.paidForTests switch decides whether a buy or restore
 * succeeds. VIP state is read both from the billing client's purchaseObserver flow and from the
 * "user_is_vip" preference, and the @After method resets both because they live on App.instance
 * and outlast each test.
 */
package ig.ins.saver.video.downloader.app.membership

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.init.LazyServices
import app.core.PrefsStore
import app.membership.ui.activateRemoteSubscriptions
import com.android.billingclient.api.BillingClient
import com.lib.seeding.membership.billing.waitOnMain
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MembershipGuideActivityTest {
    /**
     * Kept so the teardown can take the activity through pause, stop and destroy; it stays null if
     * a test fails before open, and the ?. chain then skips it.
     */
    private var controller: ActivityController<MembershipGuideActivity>? = null

    @After
    fun unpaid() {
        controller?.pause()?.stop()?.destroy()
        // A static switch shared by every test in the process, so it must be reset or the next
        // test's buys and restores would succeed.
        BillingClient.paidForTests = false
        // The paid paths write this flag directly, and the PrefsStore instance outlives the test,
        // so it is cleared separately from the billing flow.
        PrefsStore.getInstance().putBoolean("user_is_vip", false)
        // The billing client outlives the test's App: it takes the unpaid store's purchases before the next test
        // (a purchase left in its flow would make the next test's user VIP).
        App.instance.billingClient.querySubscriptionPurchases()
        // A null value, meaning nothing has been published yet, compares unequal to true, so the
        // wait lasts until an empty list has actually arrived.
        waitOnMain { App.instance.billingClient.purchaseFlow.value?.isEmpty() == true }
    }

    /**
     * The "key_from" extra picks the page layout, "home" or "app_open" in these tests; setup()
     * runs the activity through create, start and resume, and the controller is stored for the
     * teardown.
     */
    private fun open(from: String): MembershipGuideActivity {
        val intent = Intent(App.instance, MembershipGuideActivity::class.java)
            .putExtra("key_from", from)
        controller = Robolectric.buildActivity(MembershipGuideActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun rows(list: RecyclerView): List<View> {
        // RecyclerView only makes child views once it is measured and laid out; the fixed width
        // and unspecified height let the rows lay out without a screen-height limit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    /**
     * first() suspends until the flow emits and returns that value; runBlocking turns it into a
     * plain Boolean for asserts and for waitOnMain predicates.
     */
    private fun vip() = runBlocking { App.instance.billingClient.purchaseObserver.first() }

    @Test
    fun threePlansAreListedWithBillingPricesAnUnpaidBuyLeavesTheUserNonVipAndRestoreFindsOnlyAPaidSubscription() {
        activateRemoteSubscriptions()
        val activity = open("home")
        val list = activity.requireViewById<RecyclerView>(R.id.product_recycler_view)
        // Both conditions are awaited because the adapter's items and the list's visibility are
        // set as the products arrive.
        waitOnMain { list.adapter?.itemCount == 3 && list.visibility == View.VISIBLE }
        // GridLayoutManager extends LinearLayoutManager, so the second check is what rules out the
        // grid layout.
        assertTrue(list.layoutManager is LinearLayoutManager && list.layoutManager !is GridLayoutManager)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.product_recycler_view2).visibility)
        val rows = rows(list)
        assertEquals(listOf("$2.99/week", "$9.99/month", "$47.99/year"), rows.map { text(it, R.id.price_actv) })
        // Monthly and yearly show their saving against four or 48 weeks of the weekly price.
        assertEquals(listOf("- 17%", "- 67%"), rows.drop(1).map { text(it, R.id.off_tag_view) })
        // The monthly anchor is the monthly price spread over four weeks: 9.99 / 4 = 2.4975, shown
        // as $2.49 and not rounded up to 2.50. The tags above follow the same prices: 9.99 against
        // 4 × 2.99 = 11.96 saves about 16.5%, shown as 17%, and 47.99 against 48 × 2.99 = 143.52
        // saves about 66.6%, shown as 67%.
        assertEquals("Only $2.49/week", text(rows[1], R.id.anchor_price_2_view))
        // The yearly row starts selected, and the view model's selected product matches it.
        assertTrue(rows[2].isSelected)
        assertEquals("yearly_subscription", activity.viewModel.selectedProduct!!.productId)

        // A buy in the unpaid store; the asserts below check that it left the user non-VIP.
        activity.requireViewById<View>(R.id.confirm_cl).performClick()
        // Restore finds nothing in the unpaid store; a test-set paid store's subscription makes the user VIP.
        activity.requireViewById<View>(R.id.restore_actv).performClick()
        // Runs the main-thread work posted by both clicks before VIP state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vip())
        // A restore that finds nothing leaves the page open.
        assertFalse(activity.isFinishing)
        BillingClient.paidForTests = true
        activity.requireViewById<View>(R.id.restore_actv).performClick()
        // The paid restore publishes its purchases asynchronously, so the test waits instead of
        // asserting at once.
        waitOnMain { vip() }
        assertTrue(PrefsStore.getInstance().getBoolean("user_is_vip"))
    }

    @Test
    fun theAppOpenPageShowsItsTwoPlansInAGrid() {
        activateRemoteSubscriptions()
        val activity = open("app_open")
        val grid = activity.requireViewById<RecyclerView>(R.id.product_recycler_view2)
        waitOnMain { grid.adapter?.itemCount == 2 }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.product_recycler_view).visibility)
        val rows = rows(grid)
        assertEquals(listOf("$9.99/month", "$47.99/year"), rows.map { text(it, R.id.price_actv) })
        rows[0].performClick()
        assertEquals("monthly_subscription", activity.viewModel.selectedProduct!!.productId)
        assertTrue(rows(grid)[0].isSelected)
    }

    @Test
    fun oneProductUsesTheSinglePlanPageAndAPaidBuyTurnsVipOn() {
        val plans = activateRemoteSubscriptions()
        // Keeping only the default plan leaves one product, which is set before open so the page
        // is built as the single-plan layout.
        LazyServices.productItems.value = plans.filter { it.isDefault }
        val activity = open("home")
        // Only the single-plan page has this pager, so its appearance shows that layout is in
        // place.
        waitOnMain { activity.findViewById<View>(R.id.user_rate_pager) != null }
        assertEquals("$47.99 per year", activity.requireViewById<TextView>(R.id.price_actv).text.toString())
        assertEquals(5, activity.requireViewById<ViewPager2>(R.id.user_rate_pager).adapter!!.itemCount)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.product_recycler_view).visibility)
        assertFalse(vip())

        BillingClient.paidForTests = true
        (activity.requireViewById<View>(R.id.user_rate_pager).parent as View).requireViewById<View>(R.id.confirm_cl).performClick()
        // A successful buy closes the activity.
        waitOnMain { activity.isFinishing }
        // Billing stores the flag before it publishes the purchases, which vip() reads.
        waitOnMain { vip() }
        assertTrue(PrefsStore.getInstance().getBoolean("user_is_vip"))
    }
}
