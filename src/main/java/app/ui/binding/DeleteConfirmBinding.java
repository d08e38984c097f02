/*
 * Holds the dialog's five views in final fields set by the constructor; with no inflate or bind of
 * its own, the views must be looked up before it is made.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of dialog_delete_confirm that DeleteConfirmDialog binds. */
public final class DeleteConfirmBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout actionLayout;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnDelete;
    public final View emptyView;

    /**
     * No argument is checked, so a null passed here stays null in its field.
     */
    public DeleteConfirmBinding(ConstraintLayout root, ConstraintLayout actionLayout, AppCompatTextView btnCancel,
                                AppCompatTextView btnDelete, View emptyView) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.emptyView = emptyView;
    }
}
