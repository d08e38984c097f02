/*
 * Holds a title and a subtitle text view plus a constraint layout in final fields; the second
 * constructor argument, not the first, is stored as root.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoTextBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public TwoTextBinding(ConstraintLayout layout, ConstraintLayout root, AppCompatTextView title,
            AppCompatTextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }
}
