package app.membership.ui;

import app.analytics2.MembershipTracker;
import billing.BillingCallback;
import com.android.billingclient.api.BillingResult;
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class BillingResultListener implements BillingCallback {
    public final MembershipGuideActivity activity;
    public final p4.e_2 details;

    /**
     * Nothing happens on completion. Only onResult acts.
     */
    @Override
    public final void onComplete() {
    }

    public BillingResultListener(MembershipGuideActivity membershipGuideActivity, p4.e_2 productDetails) {
        this.activity = membershipGuideActivity;
        this.details = productDetails;
    }

    /**
     * Tracks the purchase with productCount, pageFrom and productId, then finishes the activity.
     */
    @Override
    public final void onResult(BillingResult billingResult) {
        ci.k_2.f("billingResult", billingResult);
        MembershipGuideActivity membershipGuideActivity = this.activity;
        String pageFrom = membershipGuideActivity.pageFrom;
        // pageFrom must be set by now. When it is null, nothing is tracked, the activity stays
        // open and the method ends in a throw.
        if (pageFrom != null) {
            p4.e_2 productDetails = this.details;
            String productId = productDetails.c;
            ci.k_2.e("productDetails.productId", productId);
            MembershipTracker.trackBuySuccess(membershipGuideActivity.productCount, pageFrom, productId);
            membershipGuideActivity.finish();
            return;
        }
        ci.k_2.m("pageFrom");
        throw null;
    }
}
