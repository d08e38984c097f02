/*
 * JSON response holding a discount id and a list of product entries, both filled by Gson; either
 * getter returns null when its key is absent.
 */
package app.membership.ui;

import java.util.List;

public final class ProductListResponse {
    @com.google.gson.annotations.SerializedName("discount_id")
    private final String discountId = null;
    @com.google.gson.annotations.SerializedName("product_list")
    private final List<ProductItem> productList = null;

    public final String getDiscountId() {
        return this.discountId;
    }

    public final List<ProductItem> getProductList() {
        return this.productList;
    }
}
