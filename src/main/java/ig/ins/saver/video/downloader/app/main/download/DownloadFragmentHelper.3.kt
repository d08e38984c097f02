package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.support.BaseDialogFragment
import callback.AnimationEndCallback

class DownloadFragmentHelper : BaseDialogFragment, AnimationEndCallback {

    constructor()

    companion object {

        // Hands back the fragment's activity only while the dispatch state is negative.
        @JvmStatic
        fun onAnimationEnd(o: Any?): FragmentActivity? {
            // When the state is negative, a null or non-Fragment o, or a detached fragment,
            // throws; otherwise o is never read.
            return if (DispatchState.current() < 0) (o as Fragment).requireActivity() else null
        }
    }

}
