/*
 * Ignores the boolean it is given and tears down the video players in the preview pager. It reads
 * the activity's binding. If the pager's adapter is a PreviewPagerAdapter whose fragment-list
 * reference yields a non-null list, it stops and releases the player of each VideoViewerFragment
 * and clears that field. Fragments of other types are left untouched.
 */
package app.download.observers;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PreviewLoader;

import app.ui.pager.PreviewPagerAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

import kotlin.Unit;

import viewer.VideoViewerFragment;

public final class PreviewFragmentsResetListener extends Lambda implements Function1 {
    public final DownloadPreviewActivity this$0;

    public PreviewFragmentsResetListener(DownloadPreviewActivity downloadPreviewActivity) {
        super(1);
        this.this$0 = downloadPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadPreviewActivity activity = this.this$0;
        ((Boolean) obj).booleanValue();
        PreviewLoader previewBinding = activity.binding;

        // throwUninitializedPropertyAccessException always throws; throw null is never reached.
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView.Adapter adapter = previewBinding.viewPager.getAdapter();
        // Any other adapter type, or no adapter, skips the reset entirely.
        if (adapter instanceof PreviewPagerAdapter) {
            List<Fragment> list = (List) ((PreviewPagerAdapter) adapter).getFragmentsRef().get();
            if (list != null) {
                for (Fragment fragment : list) {
                    if (fragment instanceof VideoViewerFragment) {
                        VideoViewerFragment videoViewerFragment = (VideoViewerFragment) fragment;
                        ExoPlayer player = videoViewerFragment.player;
                        if (player != null) {
                            // Stop runs before release, so playback halts before the player's
                            // resources are freed.
                            player.stop();
                        }
                        // The field is read again, so release runs on whatever player is set at this
                        // point.
                        ExoPlayer player2 = videoViewerFragment.player;
                        if (player2 != null) {
                            player2.release();
                        }
                        // Nulling the field makes a later reset find no player and skip both
                        // calls, so a player is not released twice.
                        videoViewerFragment.player = null;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
