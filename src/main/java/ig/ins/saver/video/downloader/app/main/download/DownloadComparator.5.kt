package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import bi.ConfigBlock
import app.support.FunctionHolder

class DownloadComparator(
) : j0_2, FunctionHolder {

    /**
     * Null or anything lacking either interface is never equal.
     */
    override fun equals(other: Any?): Boolean = if (other is j0_2 && other is FunctionHolder) {
        val config: ConfigBlock = configOf(other)
        // Compares this side's key with the other side's config.
        compareWith(DelegateLookup.keyOf(this), config)
    } else {
        false
    }

}
