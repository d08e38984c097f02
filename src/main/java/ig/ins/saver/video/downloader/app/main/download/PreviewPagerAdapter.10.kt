package ig.ins.saver.video.downloader.app.main.download

import androidx.appcompat.widget.AppCompatImageView
import base.ConfigBlock
import com.bumptech.glide.m_2
import app.support.BaseDialogFragment

class PreviewPagerAdapter(
) : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Passes the image view to the request manager's B call when the state value is not positive.
        fun loadPreview(requestManager: Any?, imageView: Any?) {
            // The casts run only inside this branch, so wrong argument types throw only when the
            // state is not positive.
            if (StateHolder.compareState() <= 0) {
                (requestManager as m_2).B(imageView as AppCompatImageView?)
            }
        }
    }
}
