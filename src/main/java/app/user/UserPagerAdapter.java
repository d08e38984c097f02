/*
 * ViewPager2 adapter for a user's two pages. Position 0 is a PostListFragment with the name
 * argument, and position 1 is a StoryListFragment with both name and id.
 */
package app.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class UserPagerAdapter extends FragmentStateAdapter {
    public final String id;
    public final String name;

    public UserPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String str, String str2) {
        super(fragmentManager, lifecycle);
        // The parameter order is name first (str), then id (str2).
        this.name = str;
        this.id = str2;
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment postListFragment;
        String str = this.name;
        Bundle bundleOf;
        // Any position other than 0 or 1 gets a PostListFragment with no arguments.
        if (i != 0) {
            if (i != 1) {
                return new PostListFragment();
            } else {
                postListFragment = new StoryListFragment();
                bundleOf = BundleKt.bundleOf(new Pair("arg_name", str), new Pair("arg_id", this.id));
                postListFragment.setArguments(bundleOf);
            }
        } else {
            postListFragment = new PostListFragment();
            bundleOf = BundleKt.bundleOf(new Pair("arg_name", str));
            postListFragment.setArguments(bundleOf);
        }
        return postListFragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
