/*
 * Holds a back icon, a ViewPager2, a title layout and a TabLayout in final fields, under generic
 * names and screen-specific ones.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ig.ins.saver.video.downloader.app.base.RtlImageView;

public final class TabPagerBinding {
    public final RtlImageView icon;

    public final ViewPager2 pager;

    public final ConstraintLayout root;

    public final TabLayout tabs;

    /** The same views under the names UserPageActivity reads. */
    public final RtlImageView btnBack;
    public final ConstraintLayout titleCl;
    public final TabLayout userTabLayout;

    public TabPagerBinding(ConstraintLayout layout, RtlImageView icon, ViewPager2 pager, ConstraintLayout root, TabLayout tabs) {
        this.icon = icon;
        this.pager = pager;
        this.root = root;
        this.tabs = tabs;
        // Each alias comes from the same argument as its generic field, so icon and btnBack, root
        // and titleCl, and tabs and userTabLayout are always the same view. Here root is the
        // fourth argument, not the first.
        this.btnBack = icon;
        this.titleCl = root;
        this.userTabLayout = tabs;
    }
}
