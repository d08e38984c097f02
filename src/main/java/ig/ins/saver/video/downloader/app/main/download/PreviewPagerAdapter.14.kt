package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.BaseDialogFragment

class PreviewPagerAdapter: BaseDialogFragment(), ConfigBlock {

    companion object {
        // Resolves the item only while the registry position is negative.
        @JvmStatic
        fun pickItem(o: Any?): k5.PreviewItem? {
            if (Registry.position() < 0) {
                // A null or non-PreviewItem argument throws here rather than returning null.
                return (o as k5.PreviewItem).resolveItem()
            }
            return null
        }
    }
}
