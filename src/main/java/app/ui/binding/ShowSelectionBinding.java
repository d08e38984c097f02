/*
 * Holds the selection dialog's close icon, its download and select-all labels and the list of
 * choices, each stored once from the constructor in the declared order.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of dialog_show_selection that ShowSelectionDialog uses. */
public final class ShowSelectionBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnDownload;
    public final AppCompatTextView btnSelectAll;
    /**
     * A RecyclerView shows nothing until both an adapter and a layout manager are set on it, and
     * this holder sets neither.
     */
    public final RecyclerView recyclerView;

    public ShowSelectionBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatTextView btnDownload,
            AppCompatTextView btnSelectAll, RecyclerView recyclerView) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.btnSelectAll = btnSelectAll;
        this.recyclerView = recyclerView;
    }
}
