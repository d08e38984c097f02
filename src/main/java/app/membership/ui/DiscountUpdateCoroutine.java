/*
 * Fills the limited-time discount dialog from one subscription product and starts its countdown.
 * The body logs that the page was shown, then reads the remaining time from the dialog's arguments
 * and simply dismisses the dialog when that is zero. Otherwise it stores the product as the
 * dialog's selected one and writes five texts into the binding's views: a trial label, the offer
 * price, the anchor price, a discount percentage and a per-week price. It then replaces any
 * running DiscountCountdownTimer with a new one. It never suspends, so create, invoke and run all
 * end by calling invokeSuspend directly.
 */
package app.membership.ui;

import com.android.billingclient.api.ProductDetails;

import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.analytics2.MembershipTracker;
import app.ui.binding.LimitDiscountBinding;
import ins.freevideodownload.pro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Arrays;
import java.util.Currency;

/* compiled from: LimitDiscountDialog.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ig.ins.saver.video.downloader.app.membership.LimitDiscountDialog$initObserve$1$1$1", f = "LimitDiscountDialog.kt", l = {}, m = "invokeSuspend")
public final class DiscountUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The dialog whose arguments, binding and timer this coroutine reads and replaces.
    public final LimitDiscountDialog dialog;
    // The product whose first and second subscription offers supply every price shown.
    public final ProductDetails details;

    public DiscountUpdateCoroutine(LimitDiscountDialog limitDiscountDialog, ProductDetails productDetails, kotlin.coroutines.Continuation<? super DiscountUpdateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = limitDiscountDialog;
        this.details = productDetails;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Makes a new instance with the same dialog and product, so each launch runs with its own
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DiscountUpdateCoroutine(this.dialog, this.details, (kotlin.coroutines.Continuation) continuation);
    }

    // Builds a fresh instance through e and runs its body l straight away with kotlin.Unit.INSTANCE.
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DiscountUpdateCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Runs the body at once on the caller's thread (LimitDiscountInitObserveCoroutine calls it on
    // Main).
    public static Object run(LimitDiscountDialog dialog, ProductDetails details) {
        return new DiscountUpdateCoroutine(dialog, details, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long duration;
        String text;
        String symbol;
        ProductDetails.PricingPhase firstPhase;
        ProductDetails.PricingPhase offerPhase;
        ProductDetails.PricingPhase anchorPhase;
        List firstPhaseList;
        ProductDetails.PricingPhases offerPhases;
        List offerPhaseList;
        ProductDetails.SubscriptionOfferDetails anchorOffer;
        ProductDetails.PricingPhases anchorPhases;
        List anchorPhaseList;
        ProductDetails.SubscriptionOfferDetails offer;
        ProductDetails.SubscriptionOfferDetails firstOffer;
        ProductDetails.PricingPhases firstPhases;
        // This marker is never returned, because the body has no suspension points.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        LimitDiscountDialog.Companion companion = LimitDiscountDialog.Companion;
        LimitDiscountDialog limitDiscountDialog = this.dialog;
        MembershipTracker.trackShowMembershipPage(limitDiscountDialog.getFrom(), 1);
        // Arguments may be absent; that case and a missing arg_duration key both give a duration
        // of 0.
        BaseBundle arguments = limitDiscountDialog.getArguments();
        long price = 0L;
        if (arguments != null) {
            duration = arguments.getLong("arg_duration", 0L);
        } else {
            duration = 0;
        }
        // A zero duration means nothing is left to count down, so the dialog closes and no views
        // or timer are touched.
        if (duration == 0) {
            limitDiscountDialog.dismiss();
        } else {
            ProductDetails productDetails = this.details;
            // The product is stored on the dialog first, whether or not the binding still exists.
            limitDiscountDialog.selectedProduct = productDetails;
            String productId = productDetails.getProductId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productId, "details.productId");
            // These prefix checks are case sensitive. An id starting with weekly picks the
            // first-week label, and an id starting with none of weekly, monthly or yearly gets an
            // empty label.
            boolean isWeekly = kotlin.text.StringsKt.startsWith(productId, "weekly", false);
            int firstMonthRes = R.string.text_first_month;
            if (isWeekly) {
                text = limitDiscountDialog.getString(R.string.text_first_week);
            } else if (kotlin.text.StringsKt.startsWith(productId, "monthly", false)) {
                text = limitDiscountDialog.getString(firstMonthRes);
            } else if (kotlin.text.StringsKt.startsWith(productId, "yearly", false)) {
                text = limitDiscountDialog.getString(R.string.text_first_year);
            } else {
                text = "";
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "when {\n            produ\u2026     else -> \"\"\n        }");
            LimitDiscountBinding limitDiscountBinding = limitDiscountDialog.binding;
            TextView trialView = null;
            if (limitDiscountBinding != null) {
                trialView = limitDiscountBinding.tvTrialLabel;
            }
            if (trialView != null) {
                trialView.setText(text);
            }
            List offerDetails = productDetails.getSubscriptionOfferDetails();
            String currencyCode = null;
            // Offer 0, phase 0 is read step by step: a null offer list, an empty list or a null
            // phase list each leave firstPhase null instead of throwing.
            if (offerDetails != null && (firstOffer = (ProductDetails.SubscriptionOfferDetails) kotlin.collections.CollectionsKt.getOrNull(offerDetails, 0)) != null && (firstPhases = firstOffer.getPricingPhases()) != null) {
                firstPhaseList = firstPhases.getPricingPhaseList();
            } else {
                firstPhaseList = null;
            }
            if (firstPhaseList != null) {
                firstPhase = (ProductDetails.PricingPhase) kotlin.collections.CollectionsKt.getOrNull(firstPhaseList, 0);
            } else {
                firstPhase = null;
            }
            if (firstPhase != null) {
                currencyCode = firstPhase.getPriceCurrencyCode();
            }
            // A null or unknown currency code makes Currency.getInstance throw; the catch turns
            // that into an empty symbol so the prices still render.
            try {
                symbol = Currency.getInstance(currencyCode).getSymbol();
            } catch (Throwable ignored) {
                symbol = "";
            }
            if (firstPhase != null) {
                // price stays 0 when there is no first phase, which gives a weekly price of 0.00
                // below.
                price = firstPhase.getPriceAmountMicros();
            }
            // offerPhase is the same element as firstPhase (offer 0, phase 0); it is read again to
            // get the formatted price.
            if (offerDetails != null && (offer = (ProductDetails.SubscriptionOfferDetails) kotlin.collections.CollectionsKt.getOrNull(offerDetails, 0)) != null && (offerPhases = offer.getPricingPhases()) != null && (offerPhaseList = offerPhases.getPricingPhaseList()) != null) {
                offerPhase = (ProductDetails.PricingPhase) kotlin.collections.CollectionsKt.getOrNull(offerPhaseList, 0);
            } else {
                offerPhase = null;
            }
            String offerPrice;
            if (offerPhase == null || (offerPrice = offerPhase.getFormattedPrice()) == null) {
                offerPrice = "";
            }
            // Defaults to 1 micro when there is no offer phase; if the anchor also falls back to
            // 1, the percentage comes out as 0.
            long offerMicros = 1;
            if (offerPhase != null) {
                offerMicros = offerPhase.getPriceAmountMicros();
            }
            // The anchor price comes from offer index 1, phase 0, so a product with a single offer
            // has no anchor and shows an empty anchor price.
            if (offerDetails != null && (anchorOffer = (ProductDetails.SubscriptionOfferDetails) kotlin.collections.CollectionsKt.getOrNull(offerDetails, 1)) != null && (anchorPhases = anchorOffer.getPricingPhases()) != null && (anchorPhaseList = anchorPhases.getPricingPhaseList()) != null) {
                anchorPhase = (ProductDetails.PricingPhase) kotlin.collections.CollectionsKt.getOrNull(anchorPhaseList, 0);
            } else {
                anchorPhase = null;
            }
            long anchorMicros = 1;
            if (anchorPhase != null) {
                anchorMicros = anchorPhase.getPriceAmountMicros();
            }
            String anchorPrice;
            if (anchorPhase == null || (anchorPrice = anchorPhase.getFormattedPrice()) == null) {
                anchorPrice = "";
            }
            LimitDiscountBinding limitDiscountBinding2 = limitDiscountDialog.binding;
            TextView offerPriceView = null;
            if (limitDiscountBinding2 != null) {
                offerPriceView = limitDiscountBinding2.tvOfferPrice;
            }
            if (offerPriceView != null) {
                offerPriceView.setText(offerPrice);
            }
            LimitDiscountBinding limitDiscountBinding3 = limitDiscountDialog.binding;
            TextView anchorPriceView = null;
            if (limitDiscountBinding3 != null) {
                anchorPriceView = limitDiscountBinding3.tvAnchorPrice;
            }
            if (anchorPriceView != null) {
                anchorPriceView.setText(anchorPrice);
            }
            // Percentage off the anchor price, rounded up. Example: an offer of 4,990,000 and an
            // anchor of 9,990,000 micros give (1 - 0.4995) × 100 = 50.05, shown as 51.
            BigDecimal scale = new BigDecimal((1.0d - ((double) offerMicros / anchorMicros)) * 100).setScale(0, RoundingMode.CEILING);
            LimitDiscountBinding limitDiscountBinding4 = limitDiscountDialog.binding;
            TextView percentView = null;
            if (limitDiscountBinding4 != null) {
                percentView = limitDiscountBinding4.tvDiscountPercent;
            }
            if (percentView != null) {
                percentView.setText(scale.toString());
            }
            // Weekly equivalent, truncated to cents: a monthly price of 9,990,000 micros is 9.99 /
            // 4 = 2.4975, shown as 2.49.
            if (kotlin.text.StringsKt.startsWith(productId, "monthly", false)) {
                String weeklyPrice = String.format("%.2f", Arrays.copyOf(new Object[]{new BigDecimal((double) price / 4 / 1000000).setScale(2, RoundingMode.DOWN).floatValue()}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weeklyPrice, "format(...)");
                text = limitDiscountDialog.getString(R.string.text_discount_week, symbol, weeklyPrice);
            } else if (kotlin.text.StringsKt.startsWith(productId, "yearly", false)) {
                String weeklyPrice = String.format("%.2f", Arrays.copyOf(new Object[]{new BigDecimal((double) price / 12 / 4 / 1000000).setScale(2, RoundingMode.DOWN).floatValue()}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weeklyPrice, "format(...)");
                text = limitDiscountDialog.getString(R.string.text_discount_week, symbol, weeklyPrice);
            } else {
                text = "";
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "when {\n            produ\u2026     else -> \"\"\n        }");
            LimitDiscountBinding limitDiscountBinding5 = limitDiscountDialog.binding;
            TextView discountView = null;
            if (limitDiscountBinding5 != null) {
                discountView = limitDiscountBinding5.tvDiscountText;
            }
            if (discountView != null) {
                discountView.setText(text);
            }
            // The old timer is cancelled first; otherwise two timers would both tick into the same
            // views and both dismiss the dialog.
            CountDownTimer countDownTimer = limitDiscountDialog.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The new timer counts down the full duration from the arguments and keeps the
            // dialog's duration field updated as it ticks.
            limitDiscountDialog.countDownTimer = new DiscountCountdownTimer(duration, limitDiscountDialog);
            limitDiscountDialog.countDownTimer.start();
        }
        return kotlin.Unit.INSTANCE;
    }
}
