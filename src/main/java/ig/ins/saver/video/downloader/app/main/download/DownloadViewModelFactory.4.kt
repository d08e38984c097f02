package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bi.AnimationEndCallback
import app.support.BaseDialogFragment

class DownloadViewModelFactory : BaseDialogFragment(), AnimationEndCallback {

    companion object {

        // Gives the fragment's activity only while the pending count is positive.
        @JvmStatic
        fun requireActivityIfPending(    fragment: Any?
        ): FragmentActivity? = if (PendingTracker.pendingCount() > 0) {
            (fragment as Fragment).requireActivity()
        } else null
    }

}
