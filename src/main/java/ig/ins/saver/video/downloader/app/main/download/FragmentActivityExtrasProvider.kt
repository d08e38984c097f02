package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import ig.ins.saver.video.downloader.app.main.home.HomeCounters
import ig.ins.saver.video.downloader.app.main.home.adapter.layoutmanager.LayoutManagerAccessors

/**
 * Supplies the default ViewModel creation extras of the activity that hosts [fragment].
 */
class FragmentActivityExtrasProvider(@JvmField val fragment: Fragment) : BaseDialogFragment(0), AnimationEndCallback {

    /**
     * Each helper rereads HomeCounters.currentCount() on every call, and its cast throws
     * ClassCastException when obj is not the expected type.
     */
    companion object {

        /** Returns the activity's default ViewModel creation extras, or null when the count is negative. */
        @JvmStatic
        fun creationExtrasOf(obj: Any?) =
            if (HomeCounters.currentCount() >= 0) (obj as ComponentActivity).defaultViewModelCreationExtras else null

        /** Returns the activity hosting the fragment, or null when the count is not positive. */
        @JvmStatic
        fun activityOf(obj: Any?) =
            if (HomeCounters.currentCount() > 0) (obj as Fragment).requireActivity() else null
    }

    /**
     * Evaluated inside out, so the count is read twice per call: once for the activity, once for
     * the extras.
     */
    override fun invoke(): Any? = creationExtrasOf(activityOf(LayoutManagerAccessors.fragmentOf(this)))
}
