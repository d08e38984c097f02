/*
 * Applies system window insets to a navigation rail's padding. Top and bottom insets are added
 * only when the rail's flags, or its fitsSystemWindows setting, allow them. The start padding
 * always gets the horizontal inset on the leading side.
 */
package app.navigationrail;

import android.view.View;

import com.google.android.material.navigationrail.NavigationRailView;

import app.compat.ViewSupport;
import app.compat.WindowInsetsWrapper;
import app.widget.SheetLayout;

public final class NavigationRailInsetsListener implements SheetLayout.InsetsListener {

    public final NavigationRailView view;

    public NavigationRailInsetsListener(NavigationRailView view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsWrapper applyInsets(final View view, WindowInsetsWrapper windowInsets, final SheetLayout.InsetsPadding initialPadding) {
        NavigationRailView railView = this.view;
        // An unset flag falls back to the rail's fitsSystemWindows setting
        Boolean fitTop = railView.G;
        boolean paddingTop;
        if (fitTop != null) {
            paddingTop = fitTop;
        } else {
            paddingTop = ViewSupport.WindowFitting.getFitsSystemWindows(railView);
        }
        if (paddingTop) {
            initialPadding.top += windowInsets.getInsets(
                    7
            ).top;
        }

        // The bottom uses the same null fallback as the top.
        Boolean fitBottom = railView.H;
        boolean paddingBottom;
        if (fitBottom != null) {
            paddingBottom = fitBottom;
        } else {
            paddingBottom = ViewSupport.WindowFitting.getFitsSystemWindows(railView);
        }
        if (paddingBottom) {
            initialPadding.bottom += windowInsets.getInsets(
                    7
            ).bottom;
        }

        // The leading side depends on direction. In LTR with a left inset of 24 and start padding
        // of 8, start becomes 32. In RTL, the right inset is added instead, and the end padding is
        // never changed.
        boolean isRtl = ViewSupport.Direction.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int start = windowInsets.getLeftInset();
        int end = windowInsets.getRightInset();
        initialPadding.start += isRtl ? end : start;

        ViewSupport.Direction.setPaddingRelative(
                view,
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom
        );
        return windowInsets;
    }

}
