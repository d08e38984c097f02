package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLayoutBinding {
    public final AppCompatImageView image;

    public final ConstraintLayout root;

    /**
     * Only the image and the last ConstraintLayout argument are kept as fields.
     */
    public ImageLayoutBinding(ConstraintLayout layout, AppCompatImageView image, ConstraintLayout root) {
        this.image = image;
        this.root = root;
    }
}
