package ig.ins.saver.video.downloader.app.debug

import android.app.Activity
import com.lib.seeding.membership.billing.BillingClientLifecycle

/** Reconnects billing; once set up, it queries the product details and the purchases again. */
object BillingClientDispatcher {
    fun syncProductDetails(activity: Activity) {
        BillingClientLifecycle.getInstance(activity.applicationContext).startConnection()
    }
}

/** Queries the subscription purchases again. */
object QueryBillingClient {
    fun queryPurchase(activity: Activity) {
        BillingClientLifecycle.getInstance(activity.applicationContext).querySubscriptionPurchases()
    }
}
