package ig.ins.saver.video.downloader.app.main.download

import app.callback.ConfigBlock
import app.support.BaseDialogFragment
import app.support.EventDispatcher

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Passes the message on only when nothing is left in the download queue
        @JvmStatic
        fun checkAndDispatch(message: Any?) {
            if (DownloadQueue.remaining() <= 0) {
                // A non-null message that isn't a String throws ClassCastException here; null
                // passes through.
                EventDispatcher.dispatch(message as String?)
            }
        }
    }
}
