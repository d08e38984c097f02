/*
 * Wraps fragment_viewer_video, whose root is itself the StyledPlayerView, so both fields hold the
 * same view.
 */
package ins.freevideodownload.pro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import ins.freevideodownload.pro.R;

/** The view of fragment_viewer_video: one player view. */
public final class FragmentViewerVideoBinding {
    public final StyledPlayerView root;
    public final StyledPlayerView playerView;

    private FragmentViewerVideoBinding(StyledPlayerView root) {
        this.root = root;
        this.playerView = root;
    }

    public static FragmentViewerVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the inflated view to be a StyledPlayerView; with attachToParent true,
        // inflate returns the parent and the cast fails.
        return new FragmentViewerVideoBinding((StyledPlayerView) inflater.inflate(R.layout.fragment_viewer_video, parent, attachToParent));
    }
}
