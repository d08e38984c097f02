/*
 * Collects the purchase state from the app's billing client while the dialog's lifecycle is at
 * least started, and hands each value to BillingStateCollector.
 */
package app.dialog.parser

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import ig.ins.saver.video.downloader.app.app.App

class BillingObserver(private val dialog: ParsingAndDownloadDialog) {
    suspend operator fun invoke() {
        hu0.e(App.instance.billingClient.purchaseObserver.flowWithLifecycle(dialog.lifecycle)).collect(BillingStateCollector(dialog))
    }
}
