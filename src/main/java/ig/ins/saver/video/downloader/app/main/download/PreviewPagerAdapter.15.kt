package ig.ins.saver.video.downloader.app.main.download

import app.core.ConfigBlock
import app.support.BaseDialogFragment
import app.support.EventDispatcher

class PreviewPagerAdapter() : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Forwards the name and value only while the state check reports zero or less.
        @JvmStatic
        fun dispatch(name: Any?, value: Any?) {
            if (StateChecks.checkState() <= 0) {
                // A non-null name that is not a String throws ClassCastException here; a null name
                // passes through.
                EventDispatcher.dispatchEvent(name as String?, value)
            }
        }
    }
}
