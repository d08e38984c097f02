package ig.ins.saver.video.downloader.app.main.download

import app.support.BaseDialogFragment
import app.support.EventDispatcher
import callbacks.AnimationEndCallback

class DownloadViewModelFactory : BaseDialogFragment(), AnimationEndCallback {

    companion object {
        // Passes the key and value on to the event dispatcher unless the order check is positive.
        @JvmStatic
        fun compareKeys(key: Any?, value: Any?){
            if (OrderComparator.compareOrder()>0)return
            // A non-null key that is not a String throws ClassCastException here; a null key
            // passes through.
            EventDispatcher.e(key as String?, value)
        }
    }
}
