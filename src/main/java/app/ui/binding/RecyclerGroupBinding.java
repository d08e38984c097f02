package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGroupBinding {
    public final FrameLayout frame;

    public final Group group;

    public final RecyclerView list;

    public final ConstraintLayout root;

    /**
     * The first layout argument is not kept. The root field comes from the last argument, so
     * argument order decides which layout it names.
     */
    public RecyclerGroupBinding(ConstraintLayout layout, FrameLayout frame, Group group, RecyclerView list, ConstraintLayout root) {
        this.frame = frame;
        this.group = group;
        this.list = list;
        this.root = root;
    }
}
