package app.membership.ui;

import com.android.billingclient.api.ProductDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SubscriptionTypeBinding;

import ins.freevideodownload.pro.R;

import extensions.ViewUtils;

import java.util.List;
import java.util.Arrays;

/**
 * Binds ProductWrapBean items to item_subscription_type3 rows showing the price, the discount tag
 * and the anchor price.
 */
public final class SubscriptionTypeAdapter extends com.chad.library.adapter4.BaseQuickAdapter<ProductWrapBean, SubscriptionTypeAdapter.SubscriptionTypeViewHolder> {

    public SubscriptionTypeAdapter() {
        super(kotlin.collections.CollectionsKt.emptyList());
    }

    public static final class SubscriptionTypeViewHolder extends RecyclerView.ViewHolder {
        public final SubscriptionTypeBinding binding;

        /** A holder for a row of the list that parent (the RecyclerView) shows. */
        public SubscriptionTypeViewHolder(android.view.ViewGroup parent) {
            this((RecyclerView) parent);
        }

        public SubscriptionTypeViewHolder(RecyclerView parent) {
            // The row is inflated with attachToRoot false because the RecyclerView attaches it
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_type3, parent, false));
            View itemView = this.itemView;
            // Children are looked up one by one, and id always holds the last one tried. If a
            // lookup fails, the exception names that missing view.
            int id = R.id.anchor_price_1_view;
            AppCompatTextView anchorPrice1View = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
            if (anchorPrice1View != null) {
                id = R.id.anchor_price_2_view;
                AppCompatTextView anchorPrice2View = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                if (anchorPrice2View != null) {
                    id = R.id.off_tag_view;
                    AppCompatTextView offTagView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                    if (offTagView != null) {
                        id = R.id.price_actv;
                        AppCompatTextView priceActv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                        if (priceActv != null) {
                            // The root layout is passed twice: once as the binding root and again
                            // as the last argument.
                            ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                            SubscriptionTypeBinding result = new SubscriptionTypeBinding(constraintLayout, anchorPrice1View, anchorPrice2View, offTagView, priceActv, constraintLayout);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                            this.binding = result;
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter
    public final void onBindViewHolder(SubscriptionTypeViewHolder holder, int position, ProductWrapBean obj) {
        SubscriptionTypeViewHolder subscriptionTypeViewHolder = (SubscriptionTypeViewHolder) holder;
        ProductWrapBean wrap = (ProductWrapBean) obj;
        // A null item leaves the views showing whatever they showed before.
        if (wrap != null) {
            SubscriptionTypeBinding binding = subscriptionTypeViewHolder.binding;
            binding.rootLayout.setSelected(wrap.isSelect);
            boolean isSelect = wrap.isSelect;
            Context context = binding.root.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            ProductDetails pb = wrap.productBean;
            String productId = pb.getProductId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productId, "productBean.productId");
            String price = null;
            List offers = pb.getSubscriptionOfferDetails();
            // The price comes from the first pricing phase of the first offer. If any link in that
            // chain is missing or empty, the price stays null.
            ProductDetails.SubscriptionOfferDetails offer = offers != null ? (ProductDetails.SubscriptionOfferDetails) kotlin.collections.CollectionsKt.getOrNull(offers, 0) : null;
            ProductDetails.PricingPhases pricingPhases = offer != null ? offer.getPricingPhases() : null;
            List phaseList = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
            ProductDetails.PricingPhase phase = phaseList != null ? (ProductDetails.PricingPhase) kotlin.collections.CollectionsKt.getOrNull(phaseList, 0) : null;
            if (phase != null) {
                price = phase.getFormattedPrice();
            }
            // The price keeps its raw form unless the product id names a billing period.
            if (kotlin.text.StringsKt.startsWith(productId, "weekly", false)) {
                String pattern = context.getString(R.string.money_per_week);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "context.getString(R.string.money_per_week)");
                price = String.format(pattern, Arrays.copyOf(new Object[]{price}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
            } else if (kotlin.text.StringsKt.startsWith(productId, "monthly", false)) {
                String pattern = context.getString(R.string.money_per_month);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "context.getString(R.string.money_per_month)");
                price = String.format(pattern, Arrays.copyOf(new Object[]{price}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
            } else if (kotlin.text.StringsKt.startsWith(productId, "yearly", false)) {
                String pattern = context.getString(R.string.money_per_year);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "context.getString(R.string.money_per_year)");
                price = String.format(pattern, Arrays.copyOf(new Object[]{price}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
            }
            // A null price that took no format branch shows as empty text.
            String text = price == null ? "" : price;
            AppCompatTextView appCompatTextView = binding.priceActv;
            appCompatTextView.setText(text);
            appCompatTextView.setSelected(isSelect);

            String offValue = wrap.offValue;
            // A null and an empty offValue both count as no discount.
            boolean offEmpty = offValue == null || offValue.length() == 0;
            TextView offTagView = binding.offTagView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(offTagView, "binding.offTagView");
            TextView anchorPrice1View = binding.anchorPrice1View;
            TextView anchorPrice2View = binding.anchorPrice2View;
            TextView anchorView;
            String anchorText;
            // With a discount the anchor price goes to the second view, otherwise to the first.
            if (!offEmpty) {
                ViewUtils.show(offTagView);
                // Example: offValue "30" shows as "- 30%".
                offTagView.setText("- " + wrap.offValue + "%");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anchorPrice1View, "binding.anchorPrice1View");
                ViewUtils.hide(anchorPrice1View);
                // anchorPrice is read without a null check, so it must never be null.
                boolean priceEmpty = wrap.anchorPrice.length() == 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anchorPrice2View, "binding.anchorPrice2View");
                if (priceEmpty) {
                    ViewUtils.hide(anchorPrice2View);
                    // Returning here skips the final setText. The hidden view keeps its old text.
                    return;
                }
                ViewUtils.show(anchorPrice2View);
                // basicAnchorRes must be a format string taking the symbol and then the anchor
                // price.
                anchorText = context.getString(wrap.basicAnchorStr, wrap.symbol, wrap.anchorPrice);
                anchorView = anchorPrice2View;
            } else {
                ViewUtils.hide(offTagView);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anchorPrice2View, "binding.anchorPrice2View");
                ViewUtils.hide(anchorPrice2View);
                // This is the same empty check as the discount branch, here applied to the first
                // view.
                boolean priceEmpty = wrap.anchorPrice.length() == 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anchorPrice1View, "binding.anchorPrice1View");
                if (priceEmpty) {
                    ViewUtils.hide(anchorPrice1View);
                    return;
                }
                ViewUtils.show(anchorPrice1View);
                anchorText = context.getString(wrap.basicAnchorStr, wrap.symbol, wrap.anchorPrice);
                anchorView = anchorPrice1View;
            }
            // Exactly one anchor view gets text. The other was hidden in its branch.
            anchorView.setText(anchorText);
        }
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter
    public final SubscriptionTypeViewHolder onCreateViewHolder(Context context, android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        return new SubscriptionTypeViewHolder(parent);
    }
}
