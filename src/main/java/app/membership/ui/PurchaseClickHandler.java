package app.membership.ui;

import com.android.billingclient.api.ProductDetails;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.MembershipTracker;

/**
 * Purchase button handler: stops the countdown, tracks the tap and starts billing for the selected
 * product.
 */
public final class PurchaseClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LimitDiscountDialog owner;

    public PurchaseClickHandler(LimitDiscountDialog limitDiscountDialog) {
        super(1);
        this.owner = limitDiscountDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        LimitDiscountDialog dialog = this.owner;
        // The countdown stops before buying. BillingResultHandler.onComplete starts a fresh one
        // later.
        CountDownTimer countDownTimer = dialog.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ProductDetails product = dialog.selectedProduct;
        // With no selected product, the click only cancels the timer.
        if (product != null) {
            String from = dialog.getFrom();
            String productId = product.getProductId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
            MembershipTracker.trackMembershipContinue(1, from, productId);
            ProductViewModel billingManager = (ProductViewModel) dialog.billingManager.getValue();
            FragmentActivity activity = dialog.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The callback carries the product so its id can be tracked once a result arrives.
            billingManager.launchBillingFlow(activity, product, new BillingResultHandler(dialog, product));
        }
        return kotlin.Unit.INSTANCE;
    }
}
