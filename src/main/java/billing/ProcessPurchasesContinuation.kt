package billing

import com.android.billingclient.api.Purchase
import com.lib.seeding.membership.billing.BillingClientLifecycle

/**
 * Updates the VIP state from the given purchases and publishes them, or an empty list when there are none.
 */
fun processPurchasesContinuation(
    self: BillingClientLifecycle,
    purchases: List<Purchase>?,
    source: String
) {
    // The VIP state is updated before the list is published. A null list reaches the update as
    // null but is published as an empty list.
    BillingClientLifecycle.updateLocalVipState(self, purchases, source)
    self.purchaseFlow.value = purchases ?: emptyList()
}
