/*
 * Keeps its own copy of the settings rows, which submitOptions replaces as a whole. Each row is
 * bound to a TextView showing its title string resource.
 */
package settingsoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ins.freevideodownload.pro.R

/** Lists the settings rows; a tap hands the row to [onOptionClick]. */
class SettingsOptionAdapter : RecyclerView.Adapter<SettingsOptionAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val options = ArrayList<SettingsOption>()

    var onOptionClick: ((SettingsOption) -> Unit)? = null

    fun submitOptions(list: List<SettingsOption>) {
        options.clear()
        options.addAll(list)
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_settings_option, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.text.setText(option.title)
        // The listener is read at tap time, so one set after binding still receives the click.
        holder.text.setOnClickListener { onOptionClick?.invoke(option) }
    }
}
