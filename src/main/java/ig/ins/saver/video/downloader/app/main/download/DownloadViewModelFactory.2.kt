package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import callback.AnimationEndCallback
import app.support.BaseDialogFragment

class DownloadViewModelFactory : BaseDialogFragment(), AnimationEndCallback {

    companion object {
        // Hands out the activity's default view model factory only while the control flag is negative.
        @JvmStatic
        fun defaultFactory(owner: Any?): ViewModelProvider.Factory? {
            // Owner is only cast when the flag is negative; then a null or non-activity owner
            // throws instead of returning null.
            return if (ControlFlag.value() < 0)
                (owner as ComponentActivity).defaultViewModelProviderFactory else null
        }
    }
}
