package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.b1_2
import bi.ConfigBlock
import app.support.PagerAdapter

class PreviewPagerAdapter : PagerAdapter(), ConfigBlock {
    companion object {
        // Unwraps the holder's value only while the page count is not positive; otherwise yields null.
        @JvmStatic
        fun instantiateValue(v: Any?): Any? {
            // A null or non-b1_2 argument throws here, but only when the page count is not
            // positive.
            return if (PageCounter.pageCount() <= 0) (v as b1_2).getValue() else null
        }
    }
}
