/*
 * Shows each QuoteResultBean as one TextView row. The click callback is set once at construction;
 * it looks up the tapped item and forwards it to the listener property, which may be set at any
 * time later.
 */
package quoteresult

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import ig.ins.saver.video.downloader.app.main.quote.QuoteResultBean
import ins.freevideodownload.pro.R

/** Lists the answers; a tap hands the answer to [itemClickListener]. */
class QuoteResultAdapter : BaseQuickAdapter<QuoteResultBean, QuoteResultAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var itemClickListener: ((QuoteResultBean) -> Unit)? = null

    init {
        // If there is no item at the position, or no listener is set, the tap is dropped.
        setOnItemClickListener { _, _, position -> getItem(position)?.let { itemClickListener?.invoke(it) } }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_quote_result, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int, item: QuoteResultBean?) {
        // A null item clears the text, so a recycled row shows no earlier answer.
        holder.text.text = item?.answer ?: ""
    }
}
