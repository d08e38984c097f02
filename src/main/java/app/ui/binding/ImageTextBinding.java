/*
 * Holds a screen's root, back button, logo image, title container and version text in final
 * fields.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ig.ins.saver.video.downloader.app.base.RtlImageView;

public final class ImageTextBinding {
    public final ConstraintLayout root;

    public final RtlImageView btnBack;

    public final AppCompatImageView ivLogo;

    public final ConstraintLayout titleCl;

    public final AppCompatTextView tvVersion;

    /**
     * The binding of activity_about, under the names AboutActivity reads; each field is
     * assigned once here.
     */
    public ImageTextBinding(ConstraintLayout root, RtlImageView icon, AppCompatImageView image, ConstraintLayout container, AppCompatTextView title) {
        this.root = root;
        // Arguments map by position: icon becomes btnBack, image becomes ivLogo, container becomes
        // titleCl, and the text view passed as title becomes tvVersion.
        this.btnBack = icon;
        this.ivLogo = image;
        this.titleCl = container;
        this.tvVersion = title;
    }
}
