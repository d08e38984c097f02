package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.BaseDialogFragment
import app.data.model.InsUser

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {

        // Reads the username only while the pending count is negative; otherwise yields null.
        @JvmStatic
        fun usernameOf(o: Any?): String? {
            return if (PreviewItemHolder.pendingCount() < 0) {
                // Hard cast, so a null or non-InsUser argument throws here instead of yielding
                // null.
                val ref = o as InsUser
                ref.username
            } else null
        }
    }
}
