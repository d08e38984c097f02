/*
 * Inflates fragment_insta_user_timeline and keeps its views as final fields. The private
 * constructor looks each one up once by id, and inflate is the only way to build one.
 */
package ins.freevideodownload.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ins.freevideodownload.pro.R;

/**
 * The views of fragment_insta_user_timeline: the grid (contentView), the download button, the
 * loading / error / empty stubs and the horizontal list f above the grid.
 */
public final class FragmentInstaUserTimelineBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView downloadButton;
    public final RecyclerView contentView;
    public final ViewStub loadingCl;
    public final ViewStub errorCl;
    public final ViewStub emptyCl;
    public final RecyclerView f;

    private FragmentInstaUserTimelineBinding(View root) {
        // This cast expects the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        this.root = (ConstraintLayout) root;
        this.downloadButton = root.findViewById(R.id.download_button);
        this.contentView = root.findViewById(R.id.content_view);
        // These three are ViewStubs, so their layouts exist only once the caller inflates them or
        // makes them visible.
        this.loadingCl = root.findViewById(R.id.loading_cl);
        this.errorCl = root.findViewById(R.id.error_cl);
        this.emptyCl = root.findViewById(R.id.empty_cl);
        this.f = root.findViewById(R.id.post_list_view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, inflate returns the parent instead of the layout root, so the
     * constructor's cast is then applied to the parent.
     */
    public static FragmentInstaUserTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentInstaUserTimelineBinding(inflater.inflate(R.layout.fragment_insta_user_timeline, parent, attachToParent));
    }
}
