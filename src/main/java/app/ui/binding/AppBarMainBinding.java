/*
 * Wraps an app bar that is already inflated: bind casts the given view to AppBarLayout and finds
 * the discount banner and tab strip inside it by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ins.freevideodownload.pro.R;

/**
 * The views of app_bar_main that HomeActivity and its collectors use: the discount banner and the
 * tab strip.
 */
public final class AppBarMainBinding {
    public final AppBarLayout root;

    public final ConstraintLayout discountCl;

    public final TabLayout tabLayout;

    public AppBarMainBinding(AppBarLayout root, ConstraintLayout discountCl, TabLayout tabLayout) {
        this.root = root;
        this.discountCl = discountCl;
        this.tabLayout = tabLayout;
    }

    /**
     * The view passed must be the AppBarLayout itself, not a parent of it, or the cast throws
     * ClassCastException; an id missing from it leaves that field null.
     */
    public static AppBarMainBinding bind(View root) {
        return new AppBarMainBinding((AppBarLayout) root, root.findViewById(R.id.discount_cl),
                root.findViewById(R.id.tab_layout));
    }
}
