/*
 * Holds the user page's views in final fields set by the constructor: contentGroup, the
 * loginGuideCl layout, the noLoginRecyclerView list, and a tab strip over a pager.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** The views of fragment_user_page_content that a saved user's page uses. */
public final class FragmentUserPageContentBinding {
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Group applies visibility to every view it references, so toggling
     * contentGroup shows or hides all of them at once.
     */
    public final Group contentGroup;
    public final ConstraintLayout loginGuideCl;
    public final RecyclerView noLoginRecyclerView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentUserPageContentBinding(ConstraintLayout root, Group contentGroup, ConstraintLayout loginGuideCl,
            RecyclerView noLoginRecyclerView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.contentGroup = contentGroup;
        this.loginGuideCl = loginGuideCl;
        this.noLoginRecyclerView = noLoginRecyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
