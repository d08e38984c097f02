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

    /**
     * The first layout argument is dropped. Root comes from the last argument, after icon, row and
     * label.
     */
    public LinearImageBinding(ConstraintLayout layout, AppCompatImageView icon, LinearLayoutCompat row,
            AppCompatTextView label, ConstraintLayout root) {
        this.icon = icon;
        this.row = row;
        this.label = label;
        this.root = root;
    }
}
