/*
 * Holds a constraint layout and a text label in final fields; the second constructor argument, not
 * the first, is stored as root.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextLayoutBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView label;

    public TextLayoutBinding(ConstraintLayout layout, ConstraintLayout root, AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }
}
