/*
 * Holds an ad frame, a view group, a list and two constraint layouts of a list screen in final
 * fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGroupBinding {
    public final FrameLayout frame;

    /** The banner / native ad slot (the same view as frame). */
    public final FrameLayout adContainer;

    public final Group group;

    public final RecyclerView list;

    public final ConstraintLayout root;

    /** The low-storage notice above the list. */
    public final ConstraintLayout storageLessLayout;

    public RecyclerGroupBinding(ConstraintLayout layout, FrameLayout frame, Group group, RecyclerView list, ConstraintLayout root) {
        this.frame = frame;
        this.adContainer = frame;
        this.group = group;
        this.list = list;
        // The first argument becomes root, and the fifth argument, named root, is stored as
        // storageLessLayout, so callers must keep this positional order.
        this.root = layout;
        this.storageLessLayout = root;
    }
}
