/*
 * Item click listener for the plan list that makes the tapped plan the only selected one and
 * records its product as the view model's selected product.
 */
package app.membership.ui;

import android.view.View;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class PlanItemClickListener implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<ProductWrapBean> {
    public final MembershipGuideActivity activity;

    public PlanItemClickListener(MembershipGuideActivity membershipGuideActivity) {
        this.activity = membershipGuideActivity;
    }

    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter adapter, View view, int i) {
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        MembershipGuideActivity membershipGuideActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(membershipGuideActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // If the adapter returns no item for this position, the click changes nothing.
        ProductWrapBean productWrapBean = membershipGuideActivity.getProductAdapter().getItem(i);
        if (productWrapBean != null) {
            // Tapping the plan that is already selected changes nothing and skips the refresh.
            if (!productWrapBean.isSelect) {
                membershipGuideActivity.getViewModel().selectedProduct = productWrapBean.productBean;
                int index = 0;
                // Walks a copy of the items and sets isSelect to true only at the tapped index.
                // Example: with three plans and the first one selected, tapping position 2 leaves
                // them false, false, true.
                for (Object item : kotlin.collections.CollectionsKt.toList((Iterable) membershipGuideActivity.getProductAdapter().getItems())) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else {
                        ((ProductWrapBean) item).isSelect = index == i;
                        index = nextIndex;
                    }
                }
                // A full refresh is used because two rows change: the old selection and the new
                // one.
                membershipGuideActivity.getProductAdapter().notifyDataSetChanged();
            }
        }
    }
}
