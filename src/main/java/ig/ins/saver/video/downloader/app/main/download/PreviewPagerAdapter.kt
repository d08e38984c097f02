package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.ArityFunction

// Single-argument callback bound to its owning activity.
class PreviewPagerAdapter constructor(@JvmField val activity: DownloadPreviewActivity) : ArityFunction(1),
    ConfigBlock {
    /**
     * The table sits in the companion object, so it is built once for the class and shared by
     * every adapter instance.
     */
    companion object {
        // Encoded string table.
        private val `encoded`: ShortArray = shortArrayOf(2723, 2728, 2735, 2725, 2728, 2735, 2726, 1309, 1302, 1297, 1307, 1302, 1297, 1304, 1361, 1289, 1302, 1306, 1288, 1327,
                1310, 1304, 1306, 1293, 1339, 1306, 1291, 1310, 1302, 1299, 2608, 2619, 2620, 2614, 2619, 2620, 2613, 2684, 2598, 2596, 2577, 2611, 2594, 2598, 2619, 2621, 2620)
    }
}
