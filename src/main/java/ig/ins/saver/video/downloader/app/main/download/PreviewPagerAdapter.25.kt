package ig.ins.saver.video.downloader.app.main.download

import base.BaseBlock
import config.ConfigBlock
import app.data.model.InsMedia
import app.data.model.InsMediaWithItems

class PreviewPagerAdapter : BaseBlock(), ConfigBlock {

    /**
     * The cast runs only when the switch is not positive; then null or another type throws.
     */
    companion object {

        // Unwraps the media of an item while the switch value is not positive; otherwise yields null.
        @JvmStatic
        fun mediaOrNull(o: Any?): InsMedia? =
            if (FlowSwitch.state() <= 0) (o as InsMediaWithItems).media else null
    }
}
