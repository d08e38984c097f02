/*
 * Holds one card's views in final fields, set by the constructor in the order root, check button,
 * media image, type icon, mask.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/** The views of item_selection, one media item of the selection dialog. */
public final class ItemSelectionBinding {
    public final CardView root;
    public final AppCompatImageView btnItemCheck;
    public final AppCompatImageView ivMedia;
    public final AppCompatImageView ivSelectionType;
    /**
     * Typed as plain View, so only View methods such as setVisibility or setAlpha apply without a
     * cast.
     */
    public final View maskView;

    public ItemSelectionBinding(CardView root, AppCompatImageView btnItemCheck, AppCompatImageView ivMedia,
            AppCompatImageView ivSelectionType, View maskView) {
        this.root = root;
        this.btnItemCheck = btnItemCheck;
        this.ivMedia = ivMedia;
        this.ivSelectionType = ivSelectionType;
        this.maskView = maskView;
    }
}
