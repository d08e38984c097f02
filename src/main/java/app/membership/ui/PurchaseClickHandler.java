package app.membership.ui;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.MembershipTracker;

/**
 * Purchase button handler: stops the countdown, tracks the tap and starts billing for the selected
 * product.
 */
public final class PurchaseClickHandler extends ci.m_2 implements bi.l_2 {
    public final LimitDiscountDialog owner;

    public PurchaseClickHandler(LimitDiscountDialog limitDiscountDialog) {
        super(1);
        this.owner = limitDiscountDialog;
    }

    @Override // bi.l_2
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        LimitDiscountDialog dialog = this.owner;
        // The countdown stops before buying. BillingResultHandler.onComplete starts a fresh one
        // later.
        CountDownTimer countDownTimer = dialog.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        p4.e_2 product = dialog.selectedProduct;
        // With no selected product, the click only cancels the timer.
        if (product != null) {
            String from = dialog.getFrom();
            String productId = product.c;
            ci.k_2.e("it.productId", productId);
            MembershipTracker.trackMembershipContinue(1, from, productId);
            BillingManager billingManager = (BillingManager) dialog.billingManager.getValue();
            FragmentActivity activity = dialog.requireActivity();
            ci.k_2.e("requireActivity()", activity);
            // The callback carries the product so its id can be tracked once a result arrives.
            billingManager.purchase(activity, product, new BillingResultHandler(dialog, product));
        }
        return ph.q_2.a;
    }
}
