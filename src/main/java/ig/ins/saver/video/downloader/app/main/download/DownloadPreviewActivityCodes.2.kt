package ig.ins.saver.video.downloader.app.main.download

import callback.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.EventDispatcher

class DownloadPreviewActivityCodes : BaseDialogFragment(), AnimationEndCallback {

    companion object {
        // Forwards the event only when the status check passes.
        @JvmStatic
        fun dispatch(event: Any?, req: Any?) {
            // Zero passes; only negative results drop the event.
            if (StatusResolver.check() >= 0) {
                // Non-null events that are not Strings throw ClassCastException; null events pass
                // through.
                EventDispatcher.e(event as String?, req)
            }
        }
    }
}
