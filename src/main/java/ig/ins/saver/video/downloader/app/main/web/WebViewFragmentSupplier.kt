package ig.ins.saver.video.downloader.app.main.web

import androidx.fragment.app.Fragment
import bi.AnimationEndCallback
import app.support.BaseDialogFragment

// Supplies the default view-model creation extras of the fragment's host activity.
class WebViewFragmentSupplier : BaseDialogFragment, AnimationEndCallback {

    @JvmField
    val fragment: Fragment

    constructor(fragment: Fragment) : super(0) {
        this.fragment = fragment
    }

    override fun invoke(): Any? {
        // Throws IllegalStateException when the fragment is not attached to an activity, so call
        // only while attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
