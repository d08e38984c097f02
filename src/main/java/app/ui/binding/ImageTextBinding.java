package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ig.ins.saver.video.downloader.app.base.RtlImageView;

public final class ImageTextBinding {
    public final RtlImageView icon;

    public final AppCompatImageView image;

    public final ConstraintLayout container;

    public final AppCompatTextView title;

    /**
     * The root argument is not stored. Only icon, image, container and title are kept, and each is
     * assigned once here.
     */
    public ImageTextBinding(ConstraintLayout root, RtlImageView icon, AppCompatImageView image, ConstraintLayout container, AppCompatTextView title) {
        this.icon = icon;
        this.image = image;
        this.container = container;
        this.title = title;
    }
}
