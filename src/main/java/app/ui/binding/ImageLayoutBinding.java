/*
 * Holds an image view and two constraint layouts of one layout in final fields.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLayoutBinding {
    public final AppCompatImageView image;

    public final ConstraintLayout root;

    public final ConstraintLayout openButton;

    /**
     * The layout's root, its close image and its open button.
     */
    public ImageLayoutBinding(ConstraintLayout layout, AppCompatImageView image, ConstraintLayout root) {
        this.image = image;
        // The first argument becomes root, and the third, which is named root, becomes openButton,
        // so callers must pass the views in this order.
        this.root = layout;
        this.openButton = root;
    }
}
