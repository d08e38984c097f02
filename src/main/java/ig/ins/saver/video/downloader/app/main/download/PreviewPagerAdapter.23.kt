package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.BaseDialogFragment

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {
    companion object {
        // Hands out the encoded codes only while the state check reports a non-negative value.
        @JvmStatic
        fun encodedCodesOrNull(): ShortArray? = if (StateCheck.stateCode() >= 0) encodedCodes else null
    }
}
