/*
 * Holds a text view between a left and a right image view in final fields, each copied from the
 * constructor argument of the same name.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextImageBinding {
    public final AppCompatImageView leftIcon;

    public final AppCompatTextView title;

    public final AppCompatImageView rightIcon;

    public ImageTextImageBinding(ConstraintLayout root, AppCompatImageView leftIcon,
            AppCompatTextView title, AppCompatImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.title = title;
        this.rightIcon = rightIcon;
    }
}
