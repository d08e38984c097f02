/*
 * Inflates activity_home, looks up its app bar and pager by id, and returns them with the root in
 * one holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import ins.freevideodownload.pro.R;

/**
 * The views of activity_home: the app bar (appBarMain) over the tab pager.
 */
public final class ActivityHomeBinding {
    public final LinearLayout root;

    public final AppBarMainBinding appBarMain;

    public final ViewPager2 viewPager;

    public ActivityHomeBinding(LinearLayout root, AppBarMainBinding appBarMain, ViewPager2 viewPager) {
        this.root = root;
        this.appBarMain = appBarMain;
        this.viewPager = viewPager;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and no attach, so the caller must put root on screen itself,
        // for example through setContentView.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_home, null, false);
        // The included app bar goes through AppBarMainBinding.bind, which casts that view to
        // AppBarLayout.
        return new ActivityHomeBinding(root, AppBarMainBinding.bind(root.findViewById(R.id.app_bar_main)),
                root.findViewById(R.id.view_pager));
    }
}
