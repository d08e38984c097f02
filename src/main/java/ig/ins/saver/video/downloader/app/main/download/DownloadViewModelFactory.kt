package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import app.support.BaseDialogFragment

import bi.AnimationEndCallback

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
    }
}
