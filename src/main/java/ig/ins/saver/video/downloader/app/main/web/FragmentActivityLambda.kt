package ig.ins.saver.video.downloader.app.main.web

import androidx.fragment.app.Fragment
import bi.AnimationEndCallback

// Supplies the host activity's default view-model creation extras.
class FragmentActivityLambda(private val fragment: Fragment) : AnimationEndCallback {
    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
