package app.membership.ui;

/**
 * Fields left unset read as null for productId and false for both flags.
 */
public final class ProductItem {
    @qd.b_2("product_id")
    private String productId;
    @qd.b_2("is_default")
    private boolean isDefault;
    @qd.b_2("show_off")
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
