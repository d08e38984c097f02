/*
 * Observes the discount product while the dialog's lifecycle is at least STARTED, skipping
 * consecutive equal values, and sends null to the dialog's missing-product handler and any product
 * to DiscountUpdateCoroutine on the main thread.
 */
package app.membership.ui

import app.membership.ui.LimitDiscountDialog
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.ads.init.LazyServices

object LimitDiscountInitObserveCoroutine {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run(dialog: LimitDiscountDialog) {
        // 监听折扣商品变化
        LazyServices.discountProduct.flowWithLifecycle(dialog.lifecycle).distinctUntilChanged()
            .collect(LimitDiscountCollector(dialog))
    }

    class LimitDiscountCollector(private val dialog: LimitDiscountDialog) :
        FlowCollector<ProductDetails?> {
        override suspend fun emit(value: ProductDetails?) {
            // Null is handled in the collecting context without switching dispatcher.
            if (value == null) {
                dialog.handleMissingProduct()
            } else {
                withContext(Dispatchers.Main) {
                    DiscountUpdateCoroutine.run(dialog, value)
                }
            }
        }
    }
}
