/*
 * Grid adapter that shows MediaItemWrapper entries as image cards, with selection support from
 * SelectableAdapter. The view holder inflates the card layout and looks up its three image views
 * by ID, failing fast if one is missing. Binding sets the selected state, loads the first node's
 * avatarUrl with Glide and picks a photo or video badge. It caches the loaded URL in the view tag,
 * so rebinding the same item skips a reload.
 */
package app.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectableAdapter;
import kotlin.collections.CollectionsKt;
import app.data.ProfileState;
import app.data.UserCacheBundle;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ImageCardBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import ins.freevideodownload.pro.R;

import java.util.ArrayList;

public final class MediaItemAdapter extends SelectableAdapter<MediaItemWrapper, MediaItemAdapter.MediaItemViewHolder> {

    public static final class MediaItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageCardBinding binding;

        public MediaItemViewHolder(RecyclerView recyclerView) {
            super(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_user_page, recyclerView, false));
            View root = this.itemView;
            int i = R.id.media_type_view;
            // Each lookup sets i before it runs. If the lookup returns null, the exception below
            // can then name the resource ID that was missing.
            AppCompatImageView mediaTypeView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.media_type_view);
            MaterialCardView cardView;
            ImageCardBinding cardBinding;
            // The labelled block is left by break only when all three views are found. Falling out
            // of it any other way lands on the throw.
            l1: {
                if (mediaTypeView != null) {
                    i = R.id.select_state_view;
                    AppCompatImageView selectStateView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.select_state_view);
                    if (selectStateView != null) {
                        i = R.id.thumb_aciv;
                        AppCompatImageView thumbView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.thumb_aciv);
                        if (thumbView != null) {
                            // The root view itself is cast to MaterialCardView, so the inflated
                            // layout's root must be one.
                            cardBinding = new ImageCardBinding(cardView = (MaterialCardView) root, mediaTypeView, selectStateView, thumbView);
                            Intrinsics.checkNotNullParameter(recyclerView, "viewGroup");
                            break l1;
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = cardBinding;
        }
    }

    public MediaItemAdapter() {
        super(0);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) viewHolder;
        MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) obj;
        // A null item leaves the holder untouched, so it keeps whatever it showed before.
        if (mediaItemWrapper != null) {
            ImageCardBinding imageCardBinding = mediaItemViewHolder.binding;
            imageCardBinding.centerIcon.setSelected(mediaItemWrapper.selected);
            UserCacheBundle userCacheBundle = mediaItemWrapper.data;
            ArrayList nodes = userCacheBundle.items;
            Intrinsics.checkNotNullExpressionValue(nodes, "item.data.nodes");
            // getOrNull turns an empty node list into null instead of throwing, and then no image
            // is loaded.
            ProfileState profileState = (ProfileState) CollectionsKt.getOrNull(nodes, 0);
            String str = profileState != null ? profileState.avatarUrl : null;
            boolean z = true;
            // A null or empty URL skips the load and leaves the previous image and tag in place.
            if (!((str == null || str.length() == 0) ? z : false)) {
                AppCompatImageView aCIVRight = imageCardBinding.rightIcon;
                // The tag remembers the last URL loaded into this recycled view. If the tag
                // matches, Glide is not asked again; for example, binding the same item twice
                // loads only once.
                if (!Intrinsics.areEqual(str, aCIVRight.getTag())) {
                    aCIVRight.setTag(str);
                    Glide.with(aCIVRight).load(str).into(aCIVRight);
                }
            }
            ArrayList nodes2 = userCacheBundle.items;
            Intrinsics.checkNotNullExpressionValue(nodes2, "item.data.nodes");
            int i = R.drawable.ic_selection_photo;
            // Badge rule: photo by default, and video only when there is at most one node and that
            // first node has a non-empty userName. For example, one node with userName set gives
            // video, while zero nodes or two nodes give photo.
            if (nodes2.size() <= 1) {
                ProfileState profileState2 = (ProfileState) CollectionsKt.getOrNull(nodes2, 0);
                if (profileState2 != null) {
                    String str2 = profileState2.userName;
                    if (!(str2 == null || str2.length() == 0 ? z : false)) {
                        i = R.drawable.ic_selection_video;
                    }
                }
            }
            imageCardBinding.leftIcon.setImageResource(i);
            imageCardBinding.centerIcon.setSelected(mediaItemWrapper.selected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Each call inflates a new card from the parent's context. The separate context argument
        // is not used.
        return new MediaItemViewHolder(recyclerView);
    }
}
