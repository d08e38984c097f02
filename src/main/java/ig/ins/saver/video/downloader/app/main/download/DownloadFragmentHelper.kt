package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.Fragment
import app.support.m_2

/**
 * The fragment is a plain JVM field, so Java callers read it directly instead of through a getter.
 */
class DownloadFragmentHelper(@JvmField val fragment: Fragment) : m_2(0), bi.a_2 {
    /**
     * The companion object keeps one copy of the array, shared by every helper instance.
     */
    companion object {
        // Encoded character data decoded at runtime
        private val encodedData: ShortArray = shortArrayOf(
            1038, 1049, 1037, 1033, 1045, 1038,
            1049, 1085, 1055, 1032, 1045, 1034, 1045, 1032, 1029, 1108, 1109, 1106, 1048,
            1049, 1050, 1053, 1033, 1040, 1032, 1066, 1045, 1049, 1035, 1073, 1043, 1048,
            1049, 1040, 1068, 1038, 1043, 1034, 1045, 1048, 1049, 1038, 1082, 1053, 1055,
            1032, 1043, 1038, 1029,
        )

    }
}
