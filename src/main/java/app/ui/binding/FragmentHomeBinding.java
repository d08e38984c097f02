/*
 * Looks up the home screen's views by id under a root that is already inflated; bind hands the
 * root to the private constructor, which runs one findViewById per field. The fields cover the
 * link input and its buttons, the saved-user list, the link preview and its share, collection and
 * play buttons. They also cover the membership guide, the storageLessLayout view, the ad slot, and
 * the downloading and loading views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ins.freevideodownload.pro.R;

/**
 * The views of fragment_home that HomeFragment and its collectors use.
 */
public final class FragmentHomeBinding {
    public final View root;

    /**
     * The wrapper buttons and the preview buttons are typed as plain View, so only View methods
     * such as click listeners and visibility apply without a cast.
     */
    public final View btnHow;
    public final View btnDownloadWrapper;
    public final AppCompatEditText etLink;
    public final AppCompatImageView ivInputLink;
    public final AppCompatImageView btnInputClear;
    public final View btnPasteWrapper;
    public final RecyclerView insUserRecyclerView;
    public final View frequentLayout;
    public final AppCompatImageView ivPreviewBanner;
    public final AppCompatImageView ivPreviewType;
    public final AppCompatImageView ivPreviewAvatar;
    public final AppCompatTextView tvPreviewUsername;
    public final View btnPreviewShare;
    public final View btnPreviewCollection;
    public final View btnPreviewPlay;
    public final View membershipGuideCl;
    public final View storageLessLayout;
    public final FrameLayout adContainer;
    public final AppCompatImageView videoIcon;
    public final View downloadingLayout;
    public final AppCompatTextView progressText;
    public final View loadingLayout;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView titleText;

    /**
     * Private, so bind is the only way in. An id absent from the layout leaves its field null
     * rather than failing; a view whose type differs from its field throws ClassCastException
     * here.
     */
    private FragmentHomeBinding(View root) {
        this.root = root;
        this.btnHow = root.findViewById(R.id.btn_how);
        this.btnDownloadWrapper = root.findViewById(R.id.btn_download_wrapper);
        this.etLink = root.findViewById(R.id.et_link);
        this.ivInputLink = root.findViewById(R.id.iv_input_link);
        this.btnInputClear = root.findViewById(R.id.btn_input_clear);
        this.btnPasteWrapper = root.findViewById(R.id.btn_paste_wrapper);
        this.insUserRecyclerView = root.findViewById(R.id.ins_user_recycler_view);
        this.frequentLayout = root.findViewById(R.id.frequent_layout);
        this.ivPreviewBanner = root.findViewById(R.id.iv_preview_banner);
        this.ivPreviewType = root.findViewById(R.id.iv_preview_type);
        this.ivPreviewAvatar = root.findViewById(R.id.iv_preview_avatar);
        this.tvPreviewUsername = root.findViewById(R.id.tv_preview_username);
        this.btnPreviewShare = root.findViewById(R.id.btn_preview_share);
        this.btnPreviewCollection = root.findViewById(R.id.btn_preview_collection);
        this.btnPreviewPlay = root.findViewById(R.id.btn_preview_play);
        this.membershipGuideCl = root.findViewById(R.id.membership_guide_cl);
        this.storageLessLayout = root.findViewById(R.id.storage_less_layout);
        // DialogExitConfirmBinding uses the same ad_container id, but findViewById searches only
        // under this root, so it finds this layout's own slot.
        this.adContainer = root.findViewById(R.id.ad_container);
        this.videoIcon = root.findViewById(R.id.video_icon);
        this.downloadingLayout = root.findViewById(R.id.downloading_layout);
        this.progressText = root.findViewById(R.id.progress_text);
        this.loadingLayout = root.findViewById(R.id.loading_layout);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.titleText = root.findViewById(R.id.title_text);
    }

    /**
     * Does not inflate: the root must already hold the fragment_home views, such as the view a
     * fragment's onCreateView returned.
     */
    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }
}
