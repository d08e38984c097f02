/*
 * Holds a root layout with a title and a subtitle text view in final fields, assigned once from
 * the constructor arguments in order.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public TextPairBinding(ConstraintLayout root, AppCompatTextView title,
            AppCompatTextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }
}
