package main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomeFragment;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;
import ig.ins.saver.video.downloader.app.main.web.WebViewFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity fc) {
        super(fc);
    }

    /**
     * Page count. It must match the positions handled in createFragment: 0 is home, 1 is web, and 2 falls
     * through to downloads.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int pos) {
        if (pos != 0) {
            // Any position other than 0 or 1 yields DownloadEntry.
            return pos != 1 ? new DownloadEntry() : new WebViewFragment();
        }
        return new HomeFragment();
    }
}
