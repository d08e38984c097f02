/*
 * Wraps fragment_viewer_photo, whose root is itself the ZoomImageView, so both fields hold the
 * same view.
 */
package ins.freevideodownload.pro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.otaliastudios.zoom.ZoomImageView;

import ins.freevideodownload.pro.R;

/** The view of fragment_viewer_photo: one zoomable image. */
public final class FragmentViewerPhotoBinding {
    public final ZoomImageView root;
    public final ZoomImageView zoomImageView;

    private FragmentViewerPhotoBinding(ZoomImageView root) {
        this.root = root;
        this.zoomImageView = root;
    }

    public static FragmentViewerPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the inflated view to be a ZoomImageView; with attachToParent true,
        // inflate returns the parent and the cast fails.
        return new FragmentViewerPhotoBinding((ZoomImageView) inflater.inflate(R.layout.fragment_viewer_photo, parent, attachToParent));
    }
}
