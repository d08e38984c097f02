package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.BaseDialogFragment

import app.data.model.InsUser
import app.data.model.UserItem

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {

        // Gives the item's user only while the runtime check reports a non-negative level.
        @JvmStatic
        fun extractUser(anotherItem: Any?): InsUser? {
            // The cast is unchecked: a null or non-UserItem argument throws once the level is
            // non-negative.
            return if (RuntimeCheck.level() >= 0) (anotherItem as UserItem).user else null
        }
    }
}
