package ig.ins.saver.video.downloader.app.main.download

import bi.AnimationEndCallback
import app.support.BaseDialogFragment

class DownloadFragmentHelper : BaseDialogFragment(), AnimationEndCallback {

    companion object {

        // Hands out the encoded data only while the guard value is non-negative.
        @JvmStatic
        fun encodedDataIfReady(): ShortArray? {
            // The guard is read on every call; callers must handle a null result.
            return if (FlowGuard.guardValue() >= 0) encodedData else null
        }
    }
}
