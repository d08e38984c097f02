/*
 * Copies a tapped quote answer to the clipboard as plain text and shows the same text in a short
 * toast.
 */
package callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import ig.ins.saver.video.downloader.app.main.quote.QuoteResultActivity
import ig.ins.saver.video.downloader.app.main.quote.QuoteResultBean

/** A tapped answer of the quote screen: copied to the clipboard. */
class ActivityCallback(private val activity: QuoteResultActivity, private val id: Int) : (QuoteResultBean) -> Unit {
    override fun invoke(item: QuoteResultBean) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null answer is copied and shown as an empty string. The clip is labelled "answer" and
        // replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("answer", item.answer ?: ""))
        Toast.makeText(activity, item.answer ?: "", Toast.LENGTH_SHORT).show()
    }
}
