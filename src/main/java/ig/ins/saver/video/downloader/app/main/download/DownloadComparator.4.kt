package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import core.ConfigBlock
import app.support.FunctionHolder

class DownloadComparator : j0_2, FunctionHolder {

    /**
     * Marked final, so subclasses cannot replace this config block.
     */
    final override fun configBlock(): ConfigBlock {
        return DownloadConfigs.createConfigBlock(this)
    }
}
