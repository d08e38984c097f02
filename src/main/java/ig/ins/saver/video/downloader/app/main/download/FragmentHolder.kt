/*
 * Supplies view-model creation extras on demand: invoking the holder resolves a fragment through
 * MainAccess, takes its host activity, then reads that activity's default creation extras, each
 * step gated by a guard level.
 */
package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import ig.ins.saver.video.downloader.app.main.MainAccess
import ig.ins.saver.video.downloader.app.main.MainGuard
import ig.ins.saver.video.downloader.app.main.home.HomeGuard
import kotlin.jvm.internal.Lambda

class FragmentHolder(val fragment: Fragment) : Lambda<CreationExtras?>(0), () -> CreationExtras? {

    /**
     * The activity must be resolved before its extras can be read, and requireActivity throws if
     * the fragment is not attached.
     */
    override fun invoke(): CreationExtras? {
        return extrasOf(activityOf(MainAccess.fragmentOf(this)))
    }

    companion object {
        // Each accessor yields null when its guard value is out of range.
        @JvmStatic
        fun activityOf(o: Any?): FragmentActivity? {
            return if (HomeGuard.level() >= 0) (o as Fragment).requireActivity() else null
        }

        @JvmStatic
        fun extrasOf(o: Any?): CreationExtras? {
            return if (MainGuard.level() <= 0) (o as ComponentActivity).defaultViewModelCreationExtras else null
        }
    }
}
