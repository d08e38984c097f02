/*
 * On a tap, stores the tapped plan's product in the guide activity's view model, then marks only
 * that item as selected and redraws the whole grid.
 */
package listeners

import android.annotation.SuppressLint
import android.view.View
import app.membership.ui.ProductWrapBean
import com.chad.library.adapter4.BaseQuickAdapter
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity

/**
 * Selects the tapped plan of the two-plan grid; tapping the selected plan changes nothing.
 */
class SecondPlanItemClickListener(private val activity: MembershipGuideActivity) :
    BaseQuickAdapter.OnItemClickListener<ProductWrapBean> {

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(adapter: BaseQuickAdapter<ProductWrapBean, *>, view: View, position: Int) {
        // A position with no item ends the click without changes.
        val item = adapter.getItem(position) ?: return
        if (item.isSelect) return
        activity.viewModel.selectedProduct = item.productBean
        // Resetting every other flag keeps exactly one plan selected: tapping position 1 sets item
        // 0 false and item 1 true.
        adapter.items.forEachIndexed { index, bean -> bean.isSelect = index == position }
        adapter.notifyDataSetChanged()
    }
}
