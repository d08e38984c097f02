/*
 * ViewPager2 adapter with one UserPageFragment page per InsUser in the list given at construction.
 * Each page gets the user's username, ownerId and an avatar string as arguments. A non-empty
 * profilePicPath wins over profilePicUrl, and a user with neither gets a null avatar.
 */
package app.user;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.data.model.InsUser;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserPageAdapter extends FragmentStateAdapter {
    public final List<InsUser> userList;

    public UserPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List list) {
        super(fragmentManager, lifecycle);
        // getItemCount reads this same list's size on every call, so the list and the pages it
        // backs must stay in step.
        Intrinsics.checkNotNullParameter(list, "userList");
        this.userList = list;
    }

    @Override
    public final Fragment createFragment(int i) {
        UserPageFragment userPageFragment = new UserPageFragment();
        Pair[] pairs = new Pair[3];
        List<InsUser> list = this.userList;
        pairs[0] = new Pair("arg_name", list.get(i).username);
        pairs[1] = new Pair("arg_id", list.get(i).ownerId);
        InsUser insUser = list.get(i);
        String str = insUser.profilePicPath;
        // Example: path "" and url "u" gives "u". When both are null or empty, the argument is
        // null rather than an empty string.
        if (TextUtils.isEmpty(str)) {
            str = insUser.profilePicUrl;
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
        }
        pairs[2] = new Pair("arg_avatar", str);
        userPageFragment.setArguments(BundleKt.bundleOf(pairs));
        return userPageFragment;
    }

    @Override
    public final int getItemCount() {
        return this.userList.size();
    }
}
