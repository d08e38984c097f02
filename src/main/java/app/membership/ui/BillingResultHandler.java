package app.membership.ui;

import com.android.billingclient.api.ProductDetails;

import android.os.CountDownTimer;

import app.analytics2.MembershipTracker;

import billing.BillingCallback;

import com.android.billingclient.api.BillingResult;

/**
 * Purchase callback tied to one dialog and the product being bought.
 */
public final class BillingResultHandler implements BillingCallback {
    public final LimitDiscountDialog owner;
    public final ProductDetails product;

    public BillingResultHandler(LimitDiscountDialog limitDiscountDialog, ProductDetails product) {
        this.owner = limitDiscountDialog;
        this.product = product;
    }

    @Override // billing.BillingCallback
    public final void onResult(BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        LimitDiscountDialog.Companion companion = LimitDiscountDialog.Companion;
        LimitDiscountDialog dialog = this.owner;
        String from = dialog.getFrom();
        String productId = this.product.getProductId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
        MembershipTracker.trackBuySuccess(1, from, productId);
        dialog.dismiss();
    }

    @Override // billing.BillingCallback
    public final void onComplete() {
        LimitDiscountDialog dialog = this.owner;
        long duration = dialog.duration;
        CountDownTimer countDownTimer = dialog.countDownTimer;
        // The running timer is cancelled first, so two timers never tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The new timer starts again from the dialog's full duration, not from the time that was
        // left.
        dialog.countDownTimer = new DiscountCountdownTimer(duration, dialog);
        dialog.countDownTimer.start();
    }
}
