/*
 * Holds a root layout with one image and two text views, a title and a subtitle, in final fields
 * that the constructor sets once in argument order.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextsBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView image;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public ImageTextsBinding(ConstraintLayout root, AppCompatImageView image, AppCompatTextView title, AppCompatTextView subtitle) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
