/*
 * Supplies a fragment's view model store: c() passes this instance's fragment and a name decoded
 * from a stored short array to storeOf, which yields null unless HomeGuard.level() is positive.
 */
package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.f1
import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import app.dialog.parser.ViewModelStoreProvider
import ig.ins.saver.video.downloader.app.main.LambdaAccess
import ig.ins.saver.video.downloader.app.main.RuntimeGuard
import ig.ins.saver.video.downloader.app.main.home.HomeGuard
import ig.ins.saver.video.downloader.app.main.home.adapter.layoutmanager.StringDecoder

class FragmentStoreProvider(
    val fragment: Fragment
) : BaseDialogFragment(0), AnimationEndCallback {

    override fun c(): Any? {
        // decode gets 0, 32 and 1042; 32 matches the array's length.
        return storeOf(
            LambdaAccess.fragmentOf(this),
            StringDecoder.decode(encodedName(), 0, 32, 1042)
        )
    }

    companion object {
        // Encoded lookup name, decoded at runtime
        private val encoded = shortArrayOf(
            1120, 1143, 1123, 1127, 1147, 1120, 1143, 1107, 1137, 1126, 1147, 1124, 1147,
            1126, 1131, 1082, 1083, 1084, 1124, 1147, 1143, 1125, 1119, 1149, 1142, 1143, 1150, 1089, 1126, 1149, 1120,
            1143
        )

        // Only resolves the store while the guard value is positive
        @JvmStatic
        fun storeOf(fragment: Any?, name: Any?): f1? {
            // With a level of zero or below, null returns without casting; otherwise a mistyped
            // argument throws ClassCastException.
            return if (HomeGuard.level() > 0) ViewModelStoreProvider.viewModelStoreOf(fragment as Fragment, name as String) else null
        }

        @JvmStatic
        fun encodedName(): ShortArray? {
            // Returns the shared array itself, so writes to it change every later decode.
            return if (RuntimeGuard.level() >= 0) encoded else null
        }
    }
}
