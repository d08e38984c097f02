/*
 * One product entry read from JSON by Gson. The keys product_id, is_default and show_off fill the
 * three fields, which are read only through the getters; a missing key leaves null or false.
 */
package app.membership.ui;

public final class ProductItem {
    @com.google.gson.annotations.SerializedName("product_id")
    private String productId;
    @com.google.gson.annotations.SerializedName("is_default")
    private boolean isDefault;
    @com.google.gson.annotations.SerializedName("show_off")
    private boolean showOff;

    public final String getProductId() {
        return this.productId;
    }

    public final boolean getShowOff() {
        return this.showOff;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }
}
