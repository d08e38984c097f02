/*
 * Shows a list of users as avatar rows in a RecyclerView, with each row showing the user's profile
 * picture above the full username. The picture is loaded with Glide and cropped to a circle; when
 * a user has no picture URL, the first character of the username is shown in its place. The base
 * list adapter calls createHolder to build a holder, which inflates the item layout and binds its
 * three child views. It then calls bindItem with each holder and its list item.
 */
package avatar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import app.ui.binding.ImageTextsBinding;

import com.bumptech.glide.Glide;

import ins.freevideodownload.pro.R;

import java.util.ArrayList;

import app.data.model.InsUser;

import androidx.viewbinding.ViewBindings;

import extensions.ViewUtils;

public final class AvatarAdapter extends BaseListAdapter<InsUser, AvatarAdapter.AvatarViewHolder> {

    /**
     * Keeps the binding so bindItem can reach the row's views without looking them up again on
     * every bind.
     */
    public static final class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextsBinding binding;

        private AvatarViewHolder(ImageTextsBinding imageTextsBinding) {
            super(imageTextsBinding.root);
            this.binding = imageTextsBinding;
        }

        // Inflates item_avatar and looks up its child views, failing on the first one that is missing
        private static ImageTextsBinding inflateBinding(RecyclerView recyclerView) {
            // The item is not attached to its parent here, because RecyclerView attaches rows
            // itself, but the parent is passed so the root's layout params are honoured.
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_avatar, recyclerView, false);
            // Holds the id being searched for, so the exception names the first missing view. For
            // example, if iv_avatar is found but tv_avatar is not, the message names tv_avatar.
            int missingId = R.id.iv_avatar;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.iv_avatar);
            if (image != null) {
                missingId = R.id.tv_avatar;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_avatar);
                if (title != null) {
                    missingId = R.id.tv_username;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_username);
                    if (subtitle != null) {
                        // This cast requires the item layout's root to be a ConstraintLayout.
                        return new ImageTextsBinding((ConstraintLayout) itemView, image, title, subtitle);
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public AvatarViewHolder(RecyclerView recyclerView) {
            this(inflateBinding(recyclerView));
        }
    }

    public AvatarAdapter(ArrayList<InsUser> arrayList) {
        super(arrayList);
    }

    @Override // adapter.BaseListAdapter
    public final void bindItem(RecyclerView.ViewHolder holder, Object item) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
        InsUser insUser = (InsUser) item;
        // A null item leaves the recycled row showing whatever an earlier bind put there.
        if (insUser != null) {
            ImageTextsBinding imageTextsBinding = avatarViewHolder.binding;
            String profilePicUrl = insUser.profilePicUrl;
            String username = insUser.username;
            // TextUtils.isEmpty treats null and "" alike, so both fall through to the
            // initial-letter branch.
            if (!TextUtils.isEmpty(profilePicUrl)) {
                AppCompatTextView avatarText = imageTextsBinding.title;
                // Both branches set visibility explicitly because rows are recycled, and a view
                // hidden for one user would otherwise stay hidden for the next.
                ViewUtils.hide(avatarText);
                AppCompatImageView avatarImage = imageTextsBinding.image;
                ViewUtils.show(avatarImage);
                Context context = imageTextsBinding.root.getContext();
                Glide.with(context).load(profilePicUrl).circleCrop().placeholder(R.drawable.ic_photo_placeholder).into(avatarImage);
            } else {
                AppCompatTextView avatarText = imageTextsBinding.title;
                ViewUtils.show(avatarText);
                AppCompatImageView avatarImage = imageTextsBinding.image;
                ViewUtils.hide(avatarImage);
                try {
                    TextView textView = imageTextsBinding.title;
                    // For "alice" this yields "a". An empty username throws an index exception and
                    // a null one throws a NullPointerException, and the catch clears the text so
                    // no earlier user's initial is left behind.
                    String substring = username.substring(0, 1);
                    textView.setText(substring);
                } catch (Exception e) {
                    e.printStackTrace();
                    imageTextsBinding.title.setText("");
                }
            }
            imageTextsBinding.subtitle.setText(username);
        }
    }

    @Override // adapter.BaseListAdapter
    public final RecyclerView.ViewHolder createHolder(Context context, RecyclerView recyclerView) {
        // The context argument is not used, because the holder takes its inflater context from the
        // RecyclerView.
        return new AvatarViewHolder(recyclerView);
    }
}
