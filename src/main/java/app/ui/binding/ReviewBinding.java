/*
 * Looks up the review dialog's five star images by id under a given root view and keeps them,
 * numbered one to five, as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** The binding of dialog_review: its root and the five stars, ivStar1 to ivStar5. */
public final class ReviewBinding {
    public final View root;

    public final AppCompatImageView star1;

    public final AppCompatImageView star2;

    public final AppCompatImageView star3;

    public final AppCompatImageView star4;

    public final AppCompatImageView star5;

    public ReviewBinding(View root) {
        this.root = root;
        // findViewById searches root and all its descendants; if a star's id is missing from the
        // layout, its field stays null.
        this.star1 = root.findViewById(ins.freevideodownload.pro.R.id.ivStar1);
        this.star2 = root.findViewById(ins.freevideodownload.pro.R.id.ivStar2);
        this.star3 = root.findViewById(ins.freevideodownload.pro.R.id.ivStar3);
        this.star4 = root.findViewById(ins.freevideodownload.pro.R.id.ivStar4);
        this.star5 = root.findViewById(ins.freevideodownload.pro.R.id.ivStar5);
    }
}
