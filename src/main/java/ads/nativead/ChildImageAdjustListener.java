/*
 * Makes each ImageView added as a direct child of the watched ViewGroup adjust its bounds to its
 * drawable's aspect ratio, and ignores removals.
 */
package ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ChildImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }

}
