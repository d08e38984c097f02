/*
 * Supplies the view model creation extras of a fragment's host activity: the activity is looked up
 * first, then its default extras are read, and each step is gated by a guard value.
 */
package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.support.m_2
import ig.ins.saver.video.downloader.app.main.Metrics
import ig.ins.saver.video.downloader.app.main.home.Config

class FragmentActivityLambda(
    @JvmField val fragment: Fragment
) : m_2(0), bi.a_2 {
    // Resolves the default view model creation extras of the fragment's host activity.
    override fun c(): Any? {
        return creationExtrasOf(activityOf(Metrics.fragmentOf(this)))
    }

    companion object {
        @JvmStatic
        fun creationExtrasOf(owner: Any?): t1.a_2? {
            // A positive Metrics guard value yields null; otherwise owner must be a
            // ComponentActivity.
            return if (Metrics.guardValue() <= 0) (owner as ComponentActivity).defaultViewModelCreationExtras else null
        }

        @JvmStatic
        fun activityOf(source: Any?): FragmentActivity? {
            // A negative Config guard value yields null; otherwise requireActivity needs the
            // fragment to be attached.
            return if (Config.guardValue() >= 0) (source as Fragment).requireActivity() else null
        }
    }
}
