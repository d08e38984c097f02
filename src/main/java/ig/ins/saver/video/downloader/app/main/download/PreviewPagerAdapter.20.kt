package ig.ins.saver.video.downloader.app.main.download

import androidx.viewpager2.widget.ViewPager2
import base.BaseLambda
import app.ui.binding.PreviewLoader
import config.ConfigBlock

class PreviewPagerAdapter : BaseLambda(), ConfigBlock {

    /**
     * A null or non-PreviewLoader argument throws only when the count is not positive; otherwise
     * it is ignored.
     */
    companion object {
        // Gives the loader's pager only while the preview count is not positive.
        @JvmStatic
        fun pagerFor(loader: Any?): ViewPager2? = if (PreviewCounter.count() <= 0) (loader as PreviewLoader).viewPager else null
    }
}
