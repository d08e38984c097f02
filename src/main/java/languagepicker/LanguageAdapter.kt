/*
 * Binds each LanguageItem to a single TextView row and reports taps by adapter position. setItems
 * replaces the whole list in place and redraws every row. Selection belongs to the caller; the
 * adapter only reads isSelected.
 */
package languagepicker

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ins.freevideodownload.pro.R

/** Lists the languages, the selected one in bold and tinted; a tap hands its position to [listener]. */
class LanguageAdapter(val listItems: ArrayList<LanguageItem>) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var listener: ((Int) -> Unit)? = null

    /**
     * Refills the same list the constructor took, so a caller holding it sees the change. Passing
     * listItems itself would clear it first and leave it empty.
     */
    fun setItems(items: List<LanguageItem>) {
        listItems.clear()
        listItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = listItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = listItems[position]
        holder.text.text = item.name
        holder.text.isSelected = item.isSelected
        holder.text.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        // Rows that are not selected get 0, which is fully transparent and also resets a recycled
        // row.
        holder.text.setBackgroundColor(if (item.isSelected) 0xFFE8E6FF.toInt() else 0)
        // The position is read when the click happens, so it can be RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        holder.text.setOnClickListener { listener?.invoke(holder.bindingAdapterPosition) }
    }
}
