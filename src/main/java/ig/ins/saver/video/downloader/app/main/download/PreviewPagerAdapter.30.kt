package ig.ins.saver.video.downloader.app.main.download

import android.content.Context

import bi.ConfigBlock
import app.support.BaseDialogFragment

import app.data.model.InsMediaWithItems

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Returns the media's avatar for the given context while the ordering check is negative.
        @JvmStatic
        fun avatarWhenOrdered(media: Any?, context: Any?): String? {
            if (ordering.order() < 0) {
                // Unchecked casts, so a null or wrongly typed media or context throws instead of
                // returning null.
                return (media as InsMediaWithItems).getAvatar(context as Context)
            }
            // A zero order also lands here.
            return null
        }
    }
}
