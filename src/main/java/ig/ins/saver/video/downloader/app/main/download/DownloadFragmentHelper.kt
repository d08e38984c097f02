package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import app.support.m_2
import callbacks.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.EventDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.support.BaseDialogFragment
import callback.AnimationEndCallback
import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import functions.Invocable
import runtime.FunctionBase

/**
 * The fragment is a plain JVM field, so Java callers read it directly instead of through a getter.
 */
class DownloadFragmentHelper(@JvmField val fragment: Fragment) : m_2(0), bi.a_2 {
    /**
     * The companion object keeps one copy of the array, shared by every helper instance.
     */
    companion object {
        // Encoded character data decoded at runtime
        private val encodedData: ShortArray = shortArrayOf(
            1038, 1049, 1037, 1033, 1045, 1038,
            1049, 1085, 1055, 1032, 1045, 1034, 1045, 1032, 1029, 1108, 1109, 1106, 1048,
            1049, 1050, 1053, 1033, 1040, 1032, 1066, 1045, 1049, 1035, 1073, 1043, 1048,
            1049, 1040, 1068, 1038, 1043, 1034, 1045, 1048, 1049, 1038, 1082, 1053, 1055,
            1032, 1043, 1038, 1029,
        )


        // Forwards the key and value to the dispatcher only while the counter is negative.
        @JvmStatic
        fun dispatchEvent(key: Any?, value: Any?) {
            if (SessionCounter.nextIndex() < 0) {
                // A non-null key that is not a String throws ClassCastException here; a null key
                // passes through.
                EventDispatcher.dispatch(key as String?, value)
            }
        }

        // Hands back the fragment's activity only while the dispatch state is negative.
        @JvmStatic
        fun onAnimationEnd(o: Any?): FragmentActivity? {
            // When the state is negative, a null or non-Fragment o, or a detached fragment,
            // throws; otherwise o is never read.
            return if (DispatchState.current() < 0) (o as Fragment).requireActivity() else null
        }

        // Hands out the encoded data only while the guard value is non-negative.
        @JvmStatic
        fun encodedDataIfReady(): ShortArray? {
            // The guard is read on every call; callers must handle a null result.
            return if (FlowGuard.guardValue() >= 0) encodedData else null
        }

        /**
         * With a non-negative state code, a null or non-ComponentActivity argument makes the cast
         * throw.
         */
        // Gives the activity's default view-model factory while the runtime state code is non-negative.
        @JvmStatic
        fun defaultFactoryOf(o: Any?): ViewModelProvider.Factory? =
            if (RuntimeState.stateCode() >= 0
            ) (o as ComponentActivity).defaultViewModelProviderFactory else null
    }

    constructor() : this(Fragment())
}
