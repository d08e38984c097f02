/*
 * Exposes an image, a row, a text view and a layout under two sets of names: generic names and the
 * dialog names declared below.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearImageBinding {
    public final AppCompatImageView icon;

    public final LinearLayoutCompat row;

    public final AppCompatTextView label;

    public final ConstraintLayout root;

    /** The same views under the names of dialog_ins_login, which InstagramLoginDialog reads. */
    public final AppCompatImageView btnCloseLogin;
    public final LinearLayoutCompat btnLoginIns;
    public final AppCompatTextView btnWhyLogin;
    public final ConstraintLayout dialogRootView;

    /**
     * Each view is stored in two fields, so the two names always refer to the same object. The
     * fifth argument, not the first, becomes both root and dialogRootView.
     */
    public LinearImageBinding(ConstraintLayout layout, AppCompatImageView icon, LinearLayoutCompat row,
            AppCompatTextView label, ConstraintLayout root) {
        this.icon = icon;
        this.row = row;
        this.label = label;
        this.root = root;
        this.btnCloseLogin = icon;
        this.btnLoginIns = row;
        this.btnWhyLogin = label;
        this.dialogRootView = root;
    }
}
