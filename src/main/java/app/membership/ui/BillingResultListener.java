/*
 * Billing callback bound to one membership activity and the product being bought. When a result
 * arrives, it records a purchase success for that product and closes the activity.
 */
package app.membership.ui;

import com.android.billingclient.api.ProductDetails;

import app.analytics2.MembershipTracker;
import billing.BillingCallback;
import com.android.billingclient.api.BillingResult;
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class BillingResultListener implements BillingCallback {
    public final MembershipGuideActivity activity;
    public final ProductDetails details;

    /**
     * Does nothing on completion; all the work happens in onResult.
     */
    @Override
    public final void onComplete() {
    }

    public BillingResultListener(MembershipGuideActivity membershipGuideActivity, ProductDetails productDetails) {
        this.activity = membershipGuideActivity;
        this.details = productDetails;
    }

    @Override
    public final void onResult(BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        MembershipGuideActivity membershipGuideActivity = this.activity;
        String pageFrom = membershipGuideActivity.pageFrom;
        // pageFrom must be set on the activity before a result arrives. If it is still null, the
        // call below throws UninitializedPropertyAccessException and no success is tracked.
        if (pageFrom != null) {
            ProductDetails productDetails = this.details;
            String productId = productDetails.getProductId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
            MembershipTracker.trackBuySuccess(membershipGuideActivity.productCount, pageFrom, productId);
            membershipGuideActivity.finish();
            return;
        }
        // The throw null after this line is never reached, because this call always throws.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pageFrom");
        throw null;
    }
}
