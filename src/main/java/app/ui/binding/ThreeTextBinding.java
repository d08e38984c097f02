/*
 * Holds a root layout and three text views, named first to third by position, in final fields that
 * the constructor fills once in argument order.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeTextBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView first;

    public final AppCompatTextView second;

    public final AppCompatTextView third;

    public ThreeTextBinding(ConstraintLayout root, AppCompatTextView first, AppCompatTextView second,
            AppCompatTextView third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
