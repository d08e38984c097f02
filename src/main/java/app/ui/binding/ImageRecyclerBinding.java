package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ig.ins.saver.video.downloader.app.base.RtlImageView;

public final class ImageRecyclerBinding {
    public final RtlImageView icon;

    public final AppCompatImageView image;

    public final ConstraintLayout container;

    public final RecyclerView list;

    /**
     * Fields are final and set once here. The root argument is not kept, so container is the
     * outermost view stored.
     */
    public ImageRecyclerBinding(ConstraintLayout root, RtlImageView icon, AppCompatImageView image, ConstraintLayout container, RecyclerView list) {
        this.icon = icon;
        this.image = image;
        this.container = container;
        this.list = list;
    }
}
