/*
 * Holds the options sheet's root, its five action texts and its empty view, all set once by the
 * constructor. It builds nothing itself, so the views are looked up before it is made.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of dialog_download_options that DownloadOptionsDialog binds. */
public final class DownloadOptionsBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnCopyCaption;
    public final AppCompatTextView btnCopyHashtag;
    public final AppCompatTextView btnDeleteFile;
    public final AppCompatTextView btnRepost;
    public final AppCompatTextView btnShare;
    public final View emptyView;

    /**
     * The five text arguments are told apart only by position, in the order caption, hashtag,
     * delete, repost, share; swapping two would put a click handler on the wrong action.
     */
    public DownloadOptionsBinding(ConstraintLayout root, AppCompatTextView btnCopyCaption, AppCompatTextView btnCopyHashtag,
                                  AppCompatTextView btnDeleteFile, AppCompatTextView btnRepost, AppCompatTextView btnShare,
                                  View emptyView) {
        this.root = root;
        this.btnCopyCaption = btnCopyCaption;
        this.btnCopyHashtag = btnCopyHashtag;
        this.btnDeleteFile = btnDeleteFile;
        this.btnRepost = btnRepost;
        this.btnShare = btnShare;
        this.emptyView = emptyView;
    }
}
