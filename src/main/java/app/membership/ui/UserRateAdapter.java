package app.membership.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThreeTextBinding;

import ins.freevideodownload.pro.R;

import java.util.List;

/**
 * Shows user reviews in item_subscription_user_rate rows, one row per list entry.
 */
public final class UserRateAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, so getItemCount follows changes made to it by the caller.
     */
    public final List<UserRateItem> items;

    public final class UserRateViewHolder extends RecyclerView.ViewHolder {
        public final ThreeTextBinding binding;

        public UserRateViewHolder(ThreeTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public UserRateAdapter(List<UserRateItem> list) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThreeTextBinding threeTextBinding = ((UserRateViewHolder) holder).binding;
        // The binding holds content, time and user name as first, second and third. Title goes to
        // third, date to second, content to first.
        threeTextBinding.third.setText(this.items.get(position).title);
        threeTextBinding.second.setText(this.items.get(position).date);
        threeTextBinding.first.setText(this.items.get(position).content);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_user_rate, parent, false);
        // fake_star is only checked for presence and is not kept in the binding.
        int id = R.id.fake_star;
        if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id)) != null) {
            id = R.id.rate_content_view;
            AppCompatTextView rateContentView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
            if (rateContentView != null) {
                id = R.id.rate_time_view;
                AppCompatTextView rateTimeView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                if (rateTimeView != null) {
                    id = R.id.user_name_view;
                    AppCompatTextView userNameView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                    if (userNameView != null) {
                        return new UserRateViewHolder(new ThreeTextBinding((ConstraintLayout) itemView, rateContentView, rateTimeView, userNameView));
                    }
                }
            }
        }
        // id still holds the view whose lookup failed, so the exception names it.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
