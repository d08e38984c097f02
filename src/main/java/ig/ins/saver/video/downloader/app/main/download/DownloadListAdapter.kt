/*
 * Binds each saved post to an item_download row that shows the owner's username and the caption.
 * BaseQuickAdapter keeps the items and calls the two overrides; each Holder finds both text views
 * once, so binding a row only sets text.
 */
package ig.ins.saver.video.downloader.app.main.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.InsMediaWithItems
import com.chad.library.adapter4.BaseQuickAdapter
import ins.freevideodownload.pro.R

/** The Downloads tab's rows: each saved post with its owner and caption. */
class DownloadListAdapter : BaseQuickAdapter<InsMediaWithItems, DownloadListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout missing either id fails when the holder is created instead of when a
         * row is bound.
         */
        val username = view.findViewById<TextView>(R.id.username)!!
        val caption = view.findViewById<TextView>(R.id.caption)!!
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false))

    /**
     * If the item or its media is null, both views get null text, which a TextView shows as empty.
     */
    override fun onBindViewHolder(holder: Holder, position: Int, item: InsMediaWithItems?) {
        holder.username.text = item?.media?.username
        holder.caption.text = item?.media?.describe
    }
}
