package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import app.support.BaseDialogFragment
import bi.AnimationEndCallback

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
	}
}
