package app.user;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
import androidx.lifecycle.a0_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.data.model.InsUser;
import app.support.EventDispatcher;
import bundles.BundleUtils;
import core.Pair2;

import java.util.List;

/**
 * Creates one UserPageFragment per user. The list is held by reference, so the page count follows
 * its current size.
 */
public final class UserPageAdapter extends FragmentStateAdapter {
    public final List<InsUser> userList;

    public UserPageAdapter(k0_2 fragmentManager, a0_2 lifecycle, List list) {
        super(fragmentManager, lifecycle);
        EventDispatcher.checkNotNullParameter("userList", list);
        this.userList = list;
    }

    @Override
    public final Fragment createFragment(int i) {
        UserPageFragment userPageFragment = new UserPageFragment();
        Pair2[] pairs = new Pair2[3];
        List<InsUser> list = this.userList;
        pairs[0] = new Pair2("arg_name", list.get(i).username);
        pairs[1] = new Pair2("arg_id", list.get(i).ownerId);
        InsUser insUser = list.get(i);
        // For the avatar, profilePicPath wins, then profilePicUrl. When both are null or empty,
        // the fragment receives null.
        String str = insUser.profilePicPath;
        if (TextUtils.isEmpty(str)) {
            str = insUser.profilePicUrl;
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
        }
        pairs[2] = new Pair2("arg_avatar", str);
        userPageFragment.setArguments(BundleUtils.bundleOf(pairs));
        return userPageFragment;
    }

    @Override
    public final int getItemCount() {
        return this.userList.size();
    }
}
