package ig.ins.saver.video.downloader.app.main.download

import base.CallbackBase
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import contracts.ConfigBlock
import indicator.PagerDotsCallback

class PreviewPagerAdapter : CallbackBase(), ConfigBlock {

    companion object {
        /**
         * Static for Java callers; target must be a non-null PagerDotsCallback, but indicator may
         * be null.
         */
        @JvmStatic
        fun bindDots(target: Any?, indicator: Any?, value: Any?) {
            // Forwards to the callback only while the gate reports a positive value
            if (InvokeGate.level() > 0) {
                (target as PagerDotsCallback).bind(indicator as BaseDotsIndicator?, value)
            }
        }
    }
}
