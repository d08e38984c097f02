package ig.ins.saver.video.downloader.app.main.download

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PreviewLoader
import bi.l_2
import app.support.m_2

class PreviewPagerAdapter : m_2(1), l_2<Any?, Any?> {

    companion object {

        // Returns the item's text view while the page count is positive, otherwise null.
        @JvmStatic
        fun getPageTextView(currentItem: Any?): AppCompatTextView? {
            // Unchecked cast: a null or non-PreviewLoader item throws when the count is positive,
            // never otherwise.
            return if (PreviewPageCounter.count() > 0) (currentItem as PreviewLoader).textView else null
        }
    }

}
