package app.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.s_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bundles.BundleUtils;
import core.Pair2;

/**
 * Two pages per user. Index 0 is a post list given the name; index 1 is a story list given the
 * name and id.
 */
public final class UserPagerAdapter extends FragmentStateAdapter {
    public final String id;
    public final String name;

    public UserPagerAdapter(j0_2 fragmentManager, s_2 lifecycle, String str, String str2) {
        super(fragmentManager, lifecycle);
        this.name = str;
        this.id = str2;
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment postListFragment;
        String str = this.name;
        Bundle bundleOf;
        if (i != 0) {
            if (i != 1) {
                // Unreachable while getItemCount returns 2. A fragment made here would get no
                // arguments.
                return new PostListFragment();
            } else {
                postListFragment = new StoryListFragment();
                bundleOf = BundleUtils.bundleOf(new Pair2("arg_name", str), new Pair2("arg_id", this.id));
                postListFragment.setArguments(bundleOf);
            }
        } else {
            postListFragment = new PostListFragment();
            bundleOf = BundleUtils.bundleOf(new Pair2("arg_name", str));
            postListFragment.setArguments(bundleOf);
        }
        return postListFragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
