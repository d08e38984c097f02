/*
 * Looks up an f1 for this dialog fragment in StoreLookup under a key that RuntimeSupport.decode
 * builds from a short array. create passes RuntimeSupport.fragmentOf(this) and that key to
 * lookupStore. The array is handed out only while RuntimeSupport.state() is positive, and the
 * lookup runs only while WebSupport.state() is zero or below.
 */
package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.f1
import callback.AnimationEndCallback
import ig.ins.saver.video.downloader.app.main.RuntimeSupport
import ig.ins.saver.video.downloader.app.main.web.WebSupport
import store.StoreLookup
import app.support.BaseDialogFragment

public class FragmentViewModelFactory(@JvmField val fragment: Fragment) : BaseDialogFragment(0), AnimationEndCallback {

    /**
     * Yields null whenever WebSupport.state() is positive, whatever the decoded key is.
     */
    override fun create(): f1? {
        return lookupStore(
            RuntimeSupport.fragmentOf(this),
            RuntimeSupport.decode(encodedData(), 0, 32, 951)
        )
    }

    companion object {
        // Encoded lookup key, decoded at runtime.
        private val encoded = shortArrayOf(
            965, 978, 966, 962, 990, 965, 978, 1014, 980, 963, 990, 961, 990, 963, 974,
            927, 926, 921, 961, 990, 978, 960, 1018, 984, 979, 978, 987, 996, 963, 984, 965, 978
        )

        @JvmStatic
        fun encodedData(): ShortArray? {
            // At a state of zero or below, decode receives null instead of the array.
            return if (RuntimeSupport.state() > 0) encoded else null
        }

        @JvmStatic
        fun lookupStore(target: Any?, key: Any?): f1? {
            // The casts sit inside the lookup branch, so a non-Fragment target or non-String key,
            // null included, throws only when that branch runs.
            return if (WebSupport.state() <= 0) StoreLookup.find(target as Fragment, key as String) else null
        }
    }
}
