package ig.ins.saver.video.downloader.app.main.download

import app.support.BaseDialogFragment
import callback.AnimationEndCallback

class DownloadPreviewLogger : BaseDialogFragment(), AnimationEndCallback {
    companion object {
        /**
         * Private so callers reach it only through the gated accessor below, which returns null
         * when integrity fails.
         */
        private val encodedData: ShortArray = shortArrayOf(1226, 1237, 1241, 1227, 1265, 1235, 1240, 1241, 1232, 1263, 1224, 1235, 1230,
            1241)

        // Hands out the table only while the integrity state is non-negative.
        @JvmStatic
        fun getEncodedData(): ShortArray? = if (IntegrityCheck.state() >= 0) encodedData else null
    }
}
