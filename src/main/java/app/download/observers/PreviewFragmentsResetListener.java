package app.download.observers;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PreviewLoader;

import app.ui.pager.PreviewPagerAdapter;

import bi.l_2;

import app.support.k_2;
import app.support.m_2;

import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity;

import j6.t0_2;

import java.util.List;

import ph.q_2;

import viewer.VideoViewerFragment;

import xa.i0_2;

public final class PreviewFragmentsResetListener extends m_2 implements l_2 {
    public final DownloadPreviewActivity this$0;

    public PreviewFragmentsResetListener(DownloadPreviewActivity downloadPreviewActivity) {
        super(1);
        this.this$0 = downloadPreviewActivity;
    }

    @Override
    public final Object b(Object obj) {
        DownloadPreviewActivity activity = this.this$0;
        ((Boolean) obj).booleanValue();
        PreviewLoader previewBinding = activity.binding;

        // If k_2.m returns, throw null raises NullPointerException.
        if (previewBinding == null) {
            k_2.m("binding");
            throw null;
        }

        RecyclerView.Adapter adapter = previewBinding.viewPager.getAdapter();
        // Only a PreviewPagerAdapter exposes its fragments; other adapters are left untouched.
        if (adapter instanceof PreviewPagerAdapter) {
            List<Fragment> list = (List) ((PreviewPagerAdapter) adapter).getFragmentsRef().get();
            // When get() returns null, no player is released.
            if (list != null) {
                for (Fragment fragment : list) {
                    if (fragment instanceof VideoViewerFragment) {
                        VideoViewerFragment videoViewerFragment = (VideoViewerFragment) fragment;
                        t0_2 player = videoViewerFragment.player;
                        if (player != null) {
                            player.D0();
                            player.A.e(1, player.m());
                            player.y0(null);
                            Object group = o7.d_2.A;
                            i0_2 items = i0_2.D;
                            long value = player.f0.r;
                            player.a0 = new o7.d_2(items);
                        }
                        // The field is read again, so s0 runs on whatever player is set at this
                        // point.
                        t0_2 player2 = videoViewerFragment.player;
                        if (player2 != null) {
                            player2.s0();
                        }
                        // Clearing the field means a later call finds null and skips this
                        // fragment's player.
                        videoViewerFragment.player = null;
                    }
                }
            }
        }
        return q_2.a;
    }
}
