package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import callback.ConfigBlock
import app.support.FunctionHolder
import ig.ins.saver.video.downloader.app.main.web.WebUtils

class DownloadComparator(@JvmField val config: ConfigBlock) : j0_2, FunctionHolder {

    companion object {
        // Returns the block of the given holder only while the web check value is negative.
        @JvmStatic
        fun blockOf(holder: Any): ConfigBlock? {
            // The cast runs only when the check is negative; a holder that isn't a FunctionHolder
            // then throws ClassCastException.
            return if (WebUtils.checkValue() < 0) (holder as FunctionHolder).a() else null
        }
    }
}
