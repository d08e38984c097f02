/*
 * Keeps UserPageActivity's tabs in step with its ViewPager2: each page selection selects the tab
 * at the same index.
 */
package app.user;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.TabPagerBinding;
import com.google.android.material.tabs.TabLayout;

import ig.ins.saver.video.downloader.app.user.UserPageActivity;

public final class PageChangeSyncCallback extends ViewPager2.OnPageChangeCallback {
    public final UserPageActivity activity;

    public PageChangeSyncCallback(UserPageActivity userPageActivity) {
        this.activity = userPageActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        // The binding must be initialised before the pager reports a page, or an
        // uninitialised-property exception is thrown. An index with no tab is ignored.
        TabPagerBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab tab = binding.tabs.getTabAt(i);
        if (tab != null) {
            tab.select();
        }
    }
}
