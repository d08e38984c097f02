/*
 * Holds, as final fields, the views of the limited-discount dialog, handed in already found by the
 * caller; nothing is looked up or changed here. The constructor takes its arguments under
 * layout-style names and stores them under display names. Callers must pass them in the declared
 * order, since most share the type AppCompatTextView and a swap still compiles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of dialog_limit_discount that the limited-discount dialog and its countdown fill.
 */
public final class LimitDiscountBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout buyProductView;
    public final AppCompatImageView closeView;
    public final View deleteLineView;
    public final AppCompatTextView tvHours;
    public final AppCompatTextView tvMinutes;
    public final AppCompatTextView tvSeconds;
    /** The first-period label, e.g. "First year". */
    public final AppCompatTextView tvTrialLabel;
    /**
     * The only plain TextView among the labels; the other text fields are all AppCompatTextView.
     */
    public final TextView tvDiscountPercent;
    public final AppCompatTextView tvAnchorPrice;
    public final AppCompatTextView policyActv;
    public final AppCompatTextView tvOfferPrice;
    public final AppCompatTextView tosActv;
    /** The price per week. */
    public final AppCompatTextView tvDiscountText;

    /**
     * The parameters map to fields as follows: limitHourView, limitMinView and limitSView become
     * tvHours, tvMinutes and tvSeconds, the countdown's three parts; offTextView becomes
     * tvDiscountPercent, originPriceView tvAnchorPrice, and productPriceView tvOfferPrice.
     */
    public LimitDiscountBinding(ConstraintLayout root, ConstraintLayout buyProductView, AppCompatImageView closeView,
            View deleteLineView, AppCompatTextView limitHourView, AppCompatTextView limitMinView,
            AppCompatTextView limitSView, AppCompatTextView offTagView, TextView offTextView,
            AppCompatTextView originPriceView, AppCompatTextView policyActv, AppCompatTextView productPriceView,
            AppCompatTextView tosActv, AppCompatTextView weekPriceView) {
        this.root = root;
        this.buyProductView = buyProductView;
        this.closeView = closeView;
        this.deleteLineView = deleteLineView;
        this.tvHours = limitHourView;
        this.tvMinutes = limitMinView;
        this.tvSeconds = limitSView;
        this.tvTrialLabel = offTagView;
        this.tvDiscountPercent = offTextView;
        this.tvAnchorPrice = originPriceView;
        this.policyActv = policyActv;
        this.tvOfferPrice = productPriceView;
        this.tosActv = tosActv;
        this.tvDiscountText = weekPriceView;
    }
}
