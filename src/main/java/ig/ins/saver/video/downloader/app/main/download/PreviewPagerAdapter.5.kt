package ig.ins.saver.video.downloader.app.main.download

import androidx.fragment.app.v_2
import base.BaseBlock
import com.bumptech.glide.manager.q_2
import com.bumptech.glide.n_2
import config.ConfigBlock

class PreviewPagerAdapter : BaseBlock(), ConfigBlock {

    companion object {
        // Asks the given manager for a result for the given host, but only while the flag value is negative.
        @JvmStatic
        fun loadPreview(urlWithOptions: Any?, fileName: Any?): n_2? {
            return if (PreviewFlags.value() < 0) {
                (urlWithOptions as q_2).h(fileName as v_2?)
            } else {
                // With a zero or positive flag this returns null without casting, so wrong
                // argument types throw only when the flag is negative.
                null
            }
        }
    }

}
