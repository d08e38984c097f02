package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import bi.AnimationEndCallback
import app.support.BaseDialogFragment

class PreviewAction : BaseDialogFragment(), AnimationEndCallback {

    /**
     * Receiver must be a ComponentActivity when the rank is zero or below; otherwise the cast
     * throws ClassCastException.
     */
    companion object {
        // Hands back the activity's view model store only while the rank check is not positive.
        @JvmStatic
        fun Any.viewModelStoreOf(): ViewModelStore? = if (StoreRank.rankOf() <= 0) {
            (this as ComponentActivity).viewModelStore
        } else {
            null
        }

    }
}
