/*
 * Each plan row is bound by handing it to a private SubscriptionTypeAdapter, so both lists share
 * one view holder and one binding routine. This adapter keeps its own item list and its own click
 * wiring.
 */
package app.membership.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * The two-plan grid of the membership page: the same plan rows as [SubscriptionTypeAdapter].
 */
class SecondProductAdapter :
    BaseQuickAdapter<ProductWrapBean, SubscriptionTypeAdapter.SubscriptionTypeViewHolder>() {

    /**
     * Used here only for its onBindViewHolder; this adapter's holders and items are passed to it.
     */
    private val rows = SubscriptionTypeAdapter()

    /**
     * Setting this also registers the listener with the base adapter, so clicks reach it; null is
     * passed on the same way.
     */
    var clickListener: OnItemClickListener<ProductWrapBean>? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    /**
     * The parent is cast to RecyclerView because the holder's constructor takes one; a parent of
     * any other ViewGroup type throws ClassCastException.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        SubscriptionTypeAdapter.SubscriptionTypeViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(
        holder: SubscriptionTypeAdapter.SubscriptionTypeViewHolder, position: Int, item: ProductWrapBean?
    ) {
        rows.onBindViewHolder(holder, position, item)
    }
}
