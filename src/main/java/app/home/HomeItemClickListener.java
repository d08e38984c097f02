/*
 * Handles clicks on the home fragment's recent-users list. It looks up the InsUser at the clicked
 * position and, if that user has a username, opens either the in-app user page or the user's
 * Instagram profile URL in an external viewer. A remote config flag picks which one.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.QuickAdapter;
import app.config.RemoteConfigManager;
import app.data.model.InsUser;
import ig.ins.saver.video.downloader.app.user.UserPageActivity;

import ins.freevideodownload.pro.R;

public final class HomeItemClickListener implements QuickAdapter.OnItemClickListener {
    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(QuickAdapter adapter, View view, int position) {
        int noId = HomeFragment.NO_ID;
        HomeFragment homeFragment = this.fragment;
        InsUser user = homeFragment.recentAdapter.getItemOrNull(position);
        // A missing item, or one without a username, ends the click with no action.
        if (user != null) {
            String username = user.username;
            if (username != null) {
                int defaultIndex = UserPageActivity.DEFAULT_INDEX;
                Context context = homeFragment.requireActivity();
                RemoteConfigManager.INSTANCE.getClass();
                if (((Boolean) RemoteConfigManager.showUserPageInApp.getValue()).booleanValue()) {
                    // The in-app page gets only the list position under key_index, not the
                    // username.
                    context.startActivity(new Intent(context, UserPageActivity.class).putExtra("key_index", position));
                    return;
                }
                String sourceUrl = "https://www.instagram.com/".concat(username);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(sourceUrl));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.bumptech.glide.manager.g_2.o(context, R.string.operation_failed);
                }
            }
        }
    }
}
