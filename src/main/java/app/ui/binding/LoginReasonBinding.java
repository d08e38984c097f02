/*
 * Holds the login-reason dialog's views as final fields, each set once from the constructor's
 * arguments.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of dialog_ins_login_reason that LoginReasonDialog keeps; option1 and option2 are view7 and view8. */
public final class LoginReasonBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout actionLayout;
    public final AppCompatImageView btnClose;
    public final ConstraintLayout dialogRootView;
    public final View view10;
    public final View option1;
    public final View option2;
    public final View view9;

    /**
     * view7 and view8, the sixth and seventh arguments, are stored as option1 and option2, while
     * view10 and view9 keep their names. Five arguments are plain View, so a caller must follow
     * this parameter order exactly.
     */
    public LoginReasonBinding(ConstraintLayout root, ConstraintLayout actionLayout, AppCompatImageView btnClose,
            ConstraintLayout dialogRootView, View view10, View view7, View view8, View view9) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.btnClose = btnClose;
        this.dialogRootView = dialogRootView;
        this.view10 = view10;
        this.option1 = view7;
        this.option2 = view8;
        this.view9 = view9;
    }
}
