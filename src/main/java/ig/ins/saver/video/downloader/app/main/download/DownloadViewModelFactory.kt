package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import app.support.BaseDialogFragment

import bi.AnimationEndCallback
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import callback.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.BaseDialogFragment
import app.support.EventDispatcher
import callbacks.AnimationEndCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bi.AnimationEndCallback
import app.support.BaseDialogFragment

/**
 * Keeps the fragment it was given and passes 0 to the BaseDialogFragment constructor.
 */
class DownloadViewModelFactory(val fragment: Fragment) :
        BaseDialogFragment(0), AnimationEndCallback {

    /**
     * The table lives in the companion, so all instances share one copy.
     */
    companion object {
        // Encoded string table
        private val encodedStrings = shortArrayOf(1216, 1239, 1219, 1223, 1243, 1216, 1239, 1267, 1233, 1222, 1243, 1220, 1243,
                1222, 1227, 1178, 1179, 1180, 1238, 1239, 1236, 1235, 1223, 1246, 1222, 1252, 1243, 1239, 1221, 1279, 1245,
                1238, 1239, 1246, 1250, 1216, 1245, 1220, 1243, 1238, 1239, 1216, 1268, 1235, 1233, 1222, 1245, 1216, 1227)

        // Hands out the activity's default view model factory only while the control flag is negative.
        @JvmStatic
        fun defaultFactory(owner: Any?): ViewModelProvider.Factory? {
            // Owner is only cast when the flag is negative; then a null or non-activity owner
            // throws instead of returning null.
            return if (ControlFlag.value() < 0)
                (owner as ComponentActivity).defaultViewModelProviderFactory else null
        }

        // Passes the key and value on to the event dispatcher unless the order check is positive.
        @JvmStatic
        fun compareKeys(key: Any?, value: Any?){
            if (OrderComparator.compareOrder()>0)return
            // A non-null key that is not a String throws ClassCastException here; a null key
            // passes through.
            EventDispatcher.e(key as String?, value)
        }

        // Gives the fragment's activity only while the pending count is positive.
        @JvmStatic
        fun requireActivityIfPending(    fragment: Any?
        ): FragmentActivity? = if (PendingTracker.pendingCount() > 0) {
            (fragment as Fragment).requireActivity()
        } else null
    }
}
