/*
 * Holds the views of a screen with a header, which carries back and done buttons, above a recycler
 * list, all in final fields.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ig.ins.saver.video.downloader.app.base.RtlImageView;

public final class ImageRecyclerBinding {
    public final ConstraintLayout root;

    public final RtlImageView btnBack;

    public final AppCompatImageView btnDone;

    public final ConstraintLayout headerLayout;

    public final RecyclerView recyclerView;

    /**
     * The binding of activity_lang, under the names LanguageActivity reads; fields are final and
     * set once here.
     */
    public ImageRecyclerBinding(ConstraintLayout root, RtlImageView icon, AppCompatImageView image, ConstraintLayout container, RecyclerView list) {
        this.root = root;
        // Arguments map by position, not by name: icon becomes btnBack, image becomes btnDone,
        // container becomes headerLayout and list becomes recyclerView.
        this.btnBack = icon;
        this.btnDone = image;
        this.headerLayout = container;
        this.recyclerView = list;
    }
}
