package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemSelectionBinding;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import ins.freevideodownload.pro.R;

import java.util.ArrayList;

import jg.ViewUtils;

import app.data.model.InsMediaItem;

import c5.i;

/**
 * Shows each media item's thumbnail, a photo or video badge, and its checked state.
 */
public final class SelectionAdapter extends q5.c_2<InsMediaItem, SelectionAdapter.SelectionViewHolder> {

    public SelectionAdapter(ArrayList<InsMediaItem> mediaItems) {
        super(mediaItems);
    }

    @Override
    public final void v(RecyclerView.ViewHolder holder, Object mediaItemObj) {
        SelectionViewHolder mediaHolder = (SelectionViewHolder)holder;
        InsMediaItem mediaItem = (InsMediaItem)mediaItemObj;
        // A null item leaves the holder as it was, so a recycled view keeps its previous content.
        if (mediaItem != null) {
            ItemSelectionBinding itemBinding = mediaHolder.binding;
            Context context = itemBinding.root.getContext();
            // An item counts as a photo when its display URL is non-empty. Otherwise its video URL
            // is loaded and it is badged as video.
            int hasDisplayUrl = mediaItem.displayUrl.length() > 0 ? 1 : 0;
            // The thumbnail is loaded with Glide, tied to the item view's context.
            n_2 apply = com.bumptech.glide.b_2.b(context).f(context);
            AppCompatImageView ivMedia = itemBinding.ivMedia;
            if (hasDisplayUrl != 0) {
                k5.a_2 aApply = apply.l((String)mediaItem.displayUrl);
                ((m_2) aApply.t(c5.m_2.c, new i())).B(ivMedia);
            }
            else {
                k5.a_2 videoRequest = apply.l((String)mediaItem.videoUrl);
                ((m_2) videoRequest.t(c5.m_2.c, new i())).B(ivMedia);
            }

            // The badge uses the same test as the load source, so the two always agree.
            itemBinding.ivSelectionType.setImageResource(hasDisplayUrl != 0 ? R.drawable.ic_selection_photo : R.drawable.ic_selection_video);
            // The check state and the mask are set on every bind because holders are reused for
            // other items.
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
    public final RecyclerView.ViewHolder w(Context context, RecyclerView recyclerView) {
        return new SelectionViewHolder(recyclerView);
    }

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public final ItemSelectionBinding binding;

        public SelectionViewHolder(RecyclerView parent) {
            this(createBinding(parent));
        }

        private SelectionViewHolder(ItemSelectionBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Each required child is looked up in turn. resId is advanced before each lookup so the
         * exception names the first view that came back null.
         */
        private static ItemSelectionBinding createBinding(RecyclerView recyclerView) {
            // The view is not attached here (attachToRoot is false). The RecyclerView attaches the
            // item view itself.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_selection, recyclerView, false);
            int resId = R.id.btn_item_check;
            AppCompatImageView btnItemCheck = (AppCompatImageView) a2.b_2.d(inflate, R.id.btn_item_check);
            if (btnItemCheck != null) {
                resId = R.id.iv_media;
                AppCompatImageView ivMedia = (AppCompatImageView) a2.b_2.d(inflate, R.id.iv_media);
                if (ivMedia != null) {
                    resId = R.id.iv_selection_type;
                    AppCompatImageView ivSelectionType = (AppCompatImageView) a2.b_2.d(inflate, R.id.iv_selection_type);
                    if (ivSelectionType != null) {
                        resId = R.id.mask_view;
                        View maskView = a2.b_2.d(inflate, R.id.mask_view);
                        if (maskView != null) {
                            // The layout root must be a CardView, or this cast throws.
                            return new ItemSelectionBinding((CardView) inflate, btnItemCheck, ivMedia, ivSelectionType, maskView);
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resId)));
        }
    }
}
