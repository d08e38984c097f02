package ig.ins.saver.video.downloader.app.main.download

import app.config.ConfigBlock
import app.result.ResultToken
import app.support.BaseDialogFragment

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Returns the shared token only when the page count is negative.
        @JvmStatic
        fun defaultPage(): ResultToken? = if (PageCounter.countPages() < 0) {
            ResultToken.INSTANCE
        } else {
            // A count of zero also yields null.
            null
        }
    }
}
