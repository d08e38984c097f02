package app.user;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.TabPagerBinding;
import com.google.android.material.tabs.TabLayout;

import ins.freevideodownload.pro.R;

import ig.ins.saver.video.downloader.app.user.UserPageActivity;

/**
 * Listens to the user page tabs. binding must already be set in every callback, or it throws.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final UserPageActivity activity;

    public TabSelectedListener(UserPageActivity userPageActivity) {
        this.activity = userPageActivity;
        this.fragment = null;
    }

    /** A saved user's page: its post / story tabs turn its pager and mark the selected tab. */
    public final UserPageFragment fragment;

    public TabSelectedListener(UserPageFragment userPageFragment) {
        this.activity = null;
        this.fragment = userPageFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab reselected) {
        if (fragment != null) {
            return;
        }
        UserPageActivity userPageActivity = this.activity;
        TabPagerBinding binding = userPageActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.pager.getCurrentItem();
        userPageActivity.getClass();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (fragment != null) {
            if (fragment.binding != null) {
                fragment.binding.viewPager.setCurrentItem(tab.getPosition(), true);
            }
            fragment.setupTab(tab, tab.getPosition(), true);
            return;
        }
        UserPageActivity userPageActivity = this.activity;
        TabPagerBinding binding = userPageActivity.binding;
        if (binding != null) {
            int selectedTabPosition = binding.tabs.getSelectedTabPosition();
            // The pager is passed the tab strip's selected position, so page and tab stay at the
            // same index.
            binding.pager.setCurrentItem(selectedTabPosition, true);
            int i = R.id.root_view;
            TabPagerBinding binding2 = userPageActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int tabCount = binding2.tabs.getTabCount();
            // Every tab is visited, so the previously selected tab's root_view is cleared as the
            // new one is marked. Tabs without a custom view or a root_view are skipped.
            for (int i2 = 0; i2 < tabCount; i2++) {
                TabPagerBinding binding3 = userPageActivity.binding;
                if (binding3 != null) {
                    ConstraintLayout constraintLayout2 = null;
                    TabLayout.Tab tab2 = binding3.tabs.getTabAt(i2);
                    View customView;
                    if (!(tab2 == null || (customView = tab2.getCustomView()) == null)) {
                        constraintLayout2 = (ConstraintLayout) customView.findViewById(i);
                    }
                    if (constraintLayout2 != null) {
                        constraintLayout2.setSelected(Intrinsics.areEqual(tab2, tab));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab unselected) {
        if (fragment != null) {
            fragment.setupTab(unselected, unselected.getPosition(), false);
        }
    }
}
