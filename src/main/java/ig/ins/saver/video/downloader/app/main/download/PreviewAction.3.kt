package ig.ins.saver.video.downloader.app.main.download

import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.EventDispatcher

class PreviewAction : BaseDialogFragment(), AnimationEndCallback {

    companion object {
        // Forwards the tag and payload only while the gate counter is positive.
        @JvmStatic
        fun dispatch(tag: Any?, payload: Any?) {
            if (DispatchGate.count() > 0) {
                // A non-null tag that is not a String throws ClassCastException here; a null tag
                // passes through.
                EventDispatcher.post(tag as String?, payload)
            }
        }
    }

}
