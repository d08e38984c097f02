package ig.ins.saver.video.downloader.app.main.download

import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.PreviewViewHolder
import bi.ConfigBlock
import app.support.FunctionBase
import jg.ViewUtils

class PreviewPagerAdapter : FunctionBase(), ConfigBlock {

    companion object {
        // Gives the holder's preview image only while previews are pending.
        @JvmStatic
        fun previewImage(holder: Any): AppCompatImageView? {
            // Any holder other than PreviewViewHolder throws ClassCastException here.
            return if (ViewUtils.pendingPreviewCount() > 0) {
                (holder as PreviewViewHolder).previewImage
            } else {
                // Zero pending skips the cast, so any holder type passes.
                null
            }
        }
    }
}
