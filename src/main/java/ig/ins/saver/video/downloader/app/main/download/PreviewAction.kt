package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import app.support.BaseDialogFragment
import bi.AnimationEndCallback
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import app.support.EventDispatcher

/**
 * Keeps a reference to the activity passed in at construction.
 */
class PreviewAction(val activity: ComponentActivity): BaseDialogFragment(0),
	AnimationEndCallback {

	/**
	 * The private table is shared by every instance and visible only inside this class.
	 */
	companion object {

		// Encoded data table used by this class
		private val encodedData = shortArrayOf(
			1226,
			1237,
			1241,
			1227,
			1265,
			1235,
			1240,
			1241,
			1232,
			1263,
			1224,
			1235,
			1230,
			1241
		)

        /**
         * Receiver must be a ComponentActivity when the rank is zero or below; otherwise the cast
         * throws ClassCastException.
         */
        // Hands back the activity's view model store only while the rank check is not positive.
        @JvmStatic
        fun Any.viewModelStoreOf(): ViewModelStore? = if (StoreRank.rankOf() <= 0) {
            (this as ComponentActivity).viewModelStore
        } else {
            null
        }

        // Forwards the tag and payload only while the gate counter is positive.
        @JvmStatic
        fun dispatch(tag: Any?, payload: Any?) {
            if (DispatchGate.count() > 0) {
                // A non-null tag that is not a String throws ClassCastException here; a null tag
                // passes through.
                EventDispatcher.post(tag as String?, payload)
            }
        }
	}
}
