/*
 * Row state for one plan in the product list. It holds the store product, whether the row is
 * selected, the showOff flag, and display values for the anchor price, currency symbol, anchor
 * text resource and off value. equals, hashCode and toString cover all seven fields, so two
 * wrappers are equal only when the product and every display field match.
 */
package app.membership.ui;

import com.android.billingclient.api.ProductDetails;

import ins.freevideodownload.pro.R;

public final class ProductWrapBean {
    public String anchorPrice;
    public int basicAnchorStr;
    /**
     * This flag is mutable and part of equals and hashCode, so changing it changes the hash.
     * Change it only while the object is not a key in a hash-based collection.
     */
    public boolean isSelect;
    public String offValue;
    public final ProductDetails productBean;
    public final boolean showOff;
    public String symbol;

    public ProductWrapBean(ProductDetails productDetails, boolean isSelect, boolean showOff) {
        this.productBean = productDetails;
        this.isSelect = isSelect;
        this.showOff = showOff;
        // The display strings start empty, basicAnchorStr starts at the weekly anchor text
        // resource, and offValue stays null until a caller sets it.
        this.anchorPrice = "";
        this.symbol = "";
        this.basicAnchorStr = R.string.text_anchor_price_weekly;
        this.offValue = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductWrapBean)) {
            return false;
        }
        ProductWrapBean productWrapBean = (ProductWrapBean) obj;
        // The product and the strings are compared in a null-tolerant way, so two null offValues
        // count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.productBean, productWrapBean.productBean)) {
            return false;
        }
        boolean select = this.isSelect;
        boolean otherSelect = productWrapBean.isSelect;
        if (select != otherSelect) {
            return false;
        }
        if (this.showOff != productWrapBean.showOff) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.anchorPrice, productWrapBean.anchorPrice)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.symbol, productWrapBean.symbol)) {
            return false;
        }
        if (this.basicAnchorStr != productWrapBean.basicAnchorStr) {
            same = false;
        }
        if (same && kotlin.jvm.internal.Intrinsics.areEqual(this.offValue, productWrapBean.offValue)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int offValueHash;
        // productBean must be non-null here, because its hashCode is called directly.
        int hashCode = this.productBean.hashCode() * 31;
        int showOffBit = 1;
        boolean select = this.isSelect;
        // Combines fields with the usual multiply-by-31 step, in the same order as equals.
        // Booleans add 1 or 0, and a null offValue adds 0.
        int selectHash = (hashCode + (select ? 1 : 0)) * 31;
        boolean showOff = this.showOff;
        if (!showOff) {
            showOffBit = 0;
        }
        int combine = (((selectHash + showOffBit) * 31 + this.anchorPrice.hashCode()) * 31 + this.symbol.hashCode()) * 31 + Integer.hashCode(this.basicAnchorStr);
        String offValue = this.offValue;
        if (offValue == null) {
            offValueHash = 0;
        } else {
            offValueHash = offValue.hashCode();
        }
        return (combine * 31) + offValueHash;
    }

    @Override
    public final String toString() {
        ProductDetails productDetails = this.productBean;
        boolean select = this.isSelect;
        boolean showOff = this.showOff;
        String anchorPrice = this.anchorPrice;
        String symbol = this.symbol;
        int basicAnchor = this.basicAnchorStr;
        String offValue = this.offValue;
        StringBuilder sb = new StringBuilder("ProductWrapBean(productBean=");
        sb.append(productDetails);
        sb.append(", isSelect=");
        sb.append(select);
        sb.append(", showOff=");
        sb.append(showOff);
        sb.append(", anchorPrice=");
        sb.append(anchorPrice);
        sb.append(", symbol=");
        sb.append(symbol);
        sb.append(", basicAnchorStr=");
        sb.append(basicAnchor);
        sb.append(", offValue=");
        return sb.append(offValue).append(")").toString();
    }
}
