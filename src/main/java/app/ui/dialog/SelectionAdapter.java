/*
 * Shows InsMediaItem entries as selectable thumbnail cards in a RecyclerView. When a holder is
 * created, it inflates the item_selection layout and binds its four child views. When an item is
 * bound, Glide loads the photo or video thumbnail, a badge marks the media type, and the check
 * button and overlay mask follow the item's isChecked flag. The click listener flips that flag and
 * asks for the row to be rebound, so the UI is always derived from the item, not from view state.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemSelectionBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ins.freevideodownload.pro.R;

import java.util.ArrayList;

import extensions.ViewUtils;

import app.data.model.InsMediaItem;

import androidx.viewbinding.ViewBindings;

public final class SelectionAdapter extends com.chad.library.adapter4.BaseQuickAdapter<InsMediaItem, SelectionAdapter.SelectionViewHolder> {

    /**
     * Accepts an ArrayList; the overload below takes any List.
     */
    public SelectionAdapter(ArrayList<InsMediaItem> mediaItems) {
        super(mediaItems);
    }

    /** The same, for any list (the selection dialog starts from an empty one). */
    public SelectionAdapter(java.util.List<InsMediaItem> mediaItems) {
        super(mediaItems);
    }

    /** Shows these items (the adapter's list becomes this one). */
    public final void setItems(java.util.Collection<? extends InsMediaItem> items) {
        // The collection is copied into a new ArrayList, so later changes to the caller's
        // collection do not reach the adapter; the cast makes the call use the more specific List
        // overload rather than calling this Collection one again.
        setItems((java.util.List<? extends InsMediaItem>) new ArrayList<>(items));
    }

    @Override
    protected final void onBindViewHolder(SelectionViewHolder holder, int position, InsMediaItem mediaItemObj) {
        SelectionViewHolder mediaHolder = (SelectionViewHolder)holder;
        InsMediaItem mediaItem = (InsMediaItem)mediaItemObj;
        // A null item leaves the recycled views as they were.
        if (mediaItem != null) {
            ItemSelectionBinding itemBinding = mediaHolder.binding;
            Context context = itemBinding.root.getContext();
            // A non-empty displayUrl is treated as a photo: for example, "" selects videoUrl and
            // the video badge, while any other value selects displayUrl and the photo badge.
            int hasDisplayUrl = mediaItem.displayUrl.length() > 0 ? 1 : 0;
            RequestManager apply = Glide.with(context);
            AppCompatImageView ivMedia = itemBinding.ivMedia;
            if (hasDisplayUrl != 0) {
                // centerCrop fills the square view, cutting off edges rather than letterboxing.
                apply.load((String)mediaItem.displayUrl).centerCrop().into(ivMedia);

            }
            else {
                apply.load((String)mediaItem.videoUrl).centerCrop().into(ivMedia);

            }

            itemBinding.ivSelectionType.setImageResource(hasDisplayUrl != 0 ? R.drawable.ic_selection_photo : R.drawable.ic_selection_video);
            // Both the selected state and the mask are set on every bind, in both directions, so a
            // recycled card never keeps the previous item's checked look.
            itemBinding.btnItemCheck.setSelected(mediaItem.isChecked);
            boolean isChecked = mediaItem.isChecked;
            View maskView = itemBinding.maskView;
            if (isChecked) {
                ViewUtils.show(maskView);
            } else {
                ViewUtils.hide(maskView);
            }
        }
    }

    @Override
    protected final SelectionViewHolder onCreateViewHolder(Context context, android.view.ViewGroup recyclerView, int viewType) {
        // The parent passed here goes to the ViewGroup constructor, which casts it to
        // RecyclerView.
        return new SelectionViewHolder(recyclerView);
    }

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public final ItemSelectionBinding binding;

        public SelectionViewHolder(RecyclerView parent) {
            this(createBinding(parent));
        }

        /** A holder for an item of the list that parent (the RecyclerView) shows. */
        public SelectionViewHolder(android.view.ViewGroup parent) {
            // Throws ClassCastException if parent is not a RecyclerView.
            this((RecyclerView) parent);
        }

        private SelectionViewHolder(ItemSelectionBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        private static ItemSelectionBinding createBinding(RecyclerView recyclerView) {
            // attachToRoot is false because the RecyclerView attaches item views itself; the
            // parent is still passed so the layout's params resolve.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_selection, recyclerView, false);
            // resId is set before each lookup, so the exception names the first view that is
            // missing; for example, if iv_media is absent, the message reports R.id.iv_media.
            int resId = R.id.btn_item_check;
            AppCompatImageView btnItemCheck = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_item_check);
            if (btnItemCheck != null) {
                resId = R.id.iv_media;
                AppCompatImageView ivMedia = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_media);
                if (ivMedia != null) {
                    resId = R.id.iv_selection_type;
                    AppCompatImageView ivSelectionType = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_selection_type);
                    if (ivSelectionType != null) {
                        resId = R.id.mask_view;
                        View maskView = ViewBindings.findChildViewById(inflate, R.id.mask_view);
                        if (maskView != null) {
                            // The layout's root view must be a CardView, or this cast fails.
                            return new ItemSelectionBinding((CardView) inflate, btnItemCheck, ivMedia, ivSelectionType, maskView);
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resId)));
        }
    }
}
