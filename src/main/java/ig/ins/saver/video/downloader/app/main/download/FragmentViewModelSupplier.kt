/*
 * Looks up a view-model store: supply() gets an owner from LayoutManagerAccess and a key decoded
 * from a fixed short table, then hands both to storeFor; storeFor and encodedKey both check
 * HomeState.stateCode(), so the result is null unless that code is positive.
 */
package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.f1
import ig.ins.saver.video.downloader.app.main.home.HomeState
import ig.ins.saver.video.downloader.app.main.home.adapter.layoutmanager.LayoutManagerAccess
import ig.ins.saver.video.downloader.app.main.web.WebStrings
import supplier.ViewModelSupplier
import app.support.BaseDialogFragment
import app.dialog.parser.ViewModelStoreProvider

/**
 * Supplies the [f1] that belongs to [fragment].
 *
 * @property fragment The Fragment to get the view model store for.
 */
class FragmentViewModelSupplier(
    @JvmField val fragment: Fragment,
) : BaseDialogFragment(0), ViewModelSupplier {

    /**
     * The range 0 to 32 passed to decode spans all 32 entries of ENCODED.
     */
    override fun supply(): Any? =
        storeFor(LayoutManagerAccess.fragmentOf(this), WebStrings.decode(encodedKey(), 0, 32, 971))

    companion object {
        // Only read through encodedKey.
        private val ENCODED = shortArrayOf(
            953, 942, 954, 958, 930, 953, 942, 906, 936, 959, 930, 957, 930, 959, 946,
            995, 994, 997, 957, 930, 942, 956, 902, 932, 943, 942, 935, 920, 959, 932, 953, 942,
        )

        // A zero or negative state code gives null; a non-null owner or key of another type throws
        // ClassCastException at the cast.
        @JvmStatic
        fun storeFor(owner: Any?, key: Any?): f1? =
            if (HomeState.stateCode() > 0) ViewModelStoreProvider.ViewModelStoreOf(owner as Fragment?, key as String?) else null

        // A state code of zero still returns the table, though storeFor then yields null.
        @JvmStatic
        fun encodedKey(): ShortArray? =
            if (HomeState.stateCode() >= 0) ENCODED else null
    }
}
