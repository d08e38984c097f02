/*
 * Gives named access to the left, center and right image views of a card layout, each copied once
 * from the matching constructor argument into a final field.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding {
    public final AppCompatImageView leftIcon;

    public final AppCompatImageView centerIcon;

    public final AppCompatImageView rightIcon;

    public ImageCardBinding(MaterialCardView root, AppCompatImageView leftIcon,
            AppCompatImageView centerIcon, AppCompatImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
    }
}
