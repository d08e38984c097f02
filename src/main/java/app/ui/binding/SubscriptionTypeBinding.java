/*
 * Holds one plan row's views: two anchor-price labels, an off tag, the price label and an inner
 * layout, each stored once from the constructor.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one item_subscription_type3 plan row.
 */
public final class SubscriptionTypeBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView anchorPrice1View;
    public final AppCompatTextView anchorPrice2View;
    public final AppCompatTextView offTagView;
    public final AppCompatTextView priceActv;
    public final ConstraintLayout rootLayout;

    /**
     * root and rootLayout are both ConstraintLayout and the four labels are all AppCompatTextView,
     * so arguments must follow the declared order; a swap compiles.
     */
    public SubscriptionTypeBinding(ConstraintLayout root, AppCompatTextView anchorPrice1View,
            AppCompatTextView anchorPrice2View, AppCompatTextView offTagView, AppCompatTextView priceActv,
            ConstraintLayout rootLayout) {
        this.root = root;
        this.anchorPrice1View = anchorPrice1View;
        this.anchorPrice2View = anchorPrice2View;
        this.offTagView = offTagView;
        this.priceActv = priceActv;
        this.rootLayout = rootLayout;
    }
}
