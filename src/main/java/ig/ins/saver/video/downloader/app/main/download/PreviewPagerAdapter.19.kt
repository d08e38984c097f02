package ig.ins.saver.video.downloader.app.main.download

import android.view.View
import bi.ConfigBlock
import app.support.BaseDialogFragment
import jg.ViewUtils

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Hands the target to ViewUtils only while the guard value is non-negative.
        @JvmStatic
        fun process(target: Any?) {
            if (FlowGuard.state() >= 0) {
                // A non-null target that is not a View throws ClassCastException; null is passed
                // on as null.
                ViewUtils.handleView(target as View?)
            }
        }
    }

}
