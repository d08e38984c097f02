package billing

import app.core.PrefsStore
import com.android.billingclient.api.Purchase
import com.lib.seeding.membership.billing.BillingClientLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each purchase list to the user's VIP status; a null list falls back to the stored flag.
 */
class VipStatusFlow(
    private val upstream: Flow<List<Purchase>?>,
    private val self: BillingClientLifecycle
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { purchases ->
            val isVip = if (purchases == null) {
                // A null list skips the update and emits the stored flag. Any non-null list, even
                // an empty one, is recomputed through updateLocalVipState.
                PrefsStore.getInstance().getBoolean("user_is_vip")
            } else {
                BillingClientLifecycle.updateLocalVipState(self, purchases, "flow")
            }
            collector.emit(isVip)
        }
    }
}
