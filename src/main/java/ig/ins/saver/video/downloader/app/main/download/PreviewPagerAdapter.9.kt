package ig.ins.saver.video.downloader.app.main.download

import android.view.View
import bi.ConfigBlock
import app.support.BaseDialogFragment
import jg.ViewUtils

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {

        // Hands the view to ViewUtils only while the state check is negative.
        @JvmStatic
        fun hideViewIfNegative(o: Any?) {
            // A zero result leaves the view untouched.
            if (StateLookup.checkCode() < 0) {
                // A non-View argument throws ClassCastException here, while null passes the cast.
                ViewUtils.handle(o as View?)
            }
        }
    }
}
