package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import bi.a_2
import app.support.m_2
import ig.ins.saver.video.downloader.app.main.MainState
import callback.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.EventDispatcher

class DownloadPreviewActivityCodes(@JvmField val activity: ComponentActivity) : m_2(0), a_2 {

    /**
     * While the state code is negative, viewModelStoreOf throws if the host is null or not a
     * ComponentActivity.
     */
    companion object {
        private val CODE = shortArrayOf(1416, 1431, 1435, 1417, 1459, 1425, 1434, 1435, 1426, 1453, 1418, 1425, 1420, 1435)

        // The host's store is handed out only while the state code is negative.
        @JvmStatic
        fun viewModelStoreOf(host: Any?): ViewModelStore? =
            if (MainState.stateCode() < 0) (host as ComponentActivity).viewModelStore else null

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
