package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.i0_2
import bi.ConfigBlock
import app.support.BaseDialogFragment

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Hands the value to the target only while the check reports a non-negative result.
        @JvmStatic
        fun dispatch(target: Any?, value: Any?) {
            // A null target or one that is not an i0_2 throws only when the check passes.
            if (probe.measure() >= 0) {
                (target as i0_2).k(value)
            }
        }
    }
}
