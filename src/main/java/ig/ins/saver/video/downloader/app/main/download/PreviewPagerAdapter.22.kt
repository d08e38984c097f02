package ig.ins.saver.video.downloader.app.main.download

import bi.l_2
import app.support.m_2
import app.data.model.InsMediaWithItems

// This file shows part of the class PreviewPagerAdapter. This part holds a helper
// that pulls the item list out of a media object.
class PreviewPagerAdapter : m_2(), l_2 {
    /**
     * When the flag is positive, model must be a non-null InsMediaWithItems or the cast throws;
     * otherwise model is never read.
     */
    companion object {
        // Returns the media's item list while the flag value is positive, else null.
        @JvmStatic
        fun findItemList(model: Any?): List<*>? =
            if (FlagHolder.flagValue() > 0) (model as InsMediaWithItems).itemList else null
    }
}
