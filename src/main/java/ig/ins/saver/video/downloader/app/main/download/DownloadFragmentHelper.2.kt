package ig.ins.saver.video.downloader.app.main.download

import callbacks.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.EventDispatcher

class DownloadFragmentHelper : BaseDialogFragment(), AnimationEndCallback {

    companion object {

        // Forwards the key and value to the dispatcher only while the counter is negative.
        @JvmStatic
        fun dispatchEvent(key: Any?, value: Any?) {
            if (SessionCounter.nextIndex() < 0) {
                // A non-null key that is not a String throws ClassCastException here; a null key
                // passes through.
                EventDispatcher.dispatch(key as String?, value)
            }
        }

    }

}
