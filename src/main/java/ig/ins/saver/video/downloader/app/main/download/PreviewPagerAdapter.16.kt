package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.i0_2
import bi.ConfigBlock
import app.support.BaseDialogFragment
import sg.PageItem

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Yields the item's data only while the position is not negative.
        @JvmStatic
        fun getPageData(item: Any?): i0_2? {
            val index = Pages.position()
            // A negative position returns null without checking the item; otherwise a null or
            // non-PageItem item throws.
            return if (index >= 0) (item as PageItem).data else null
        }
    }
}
