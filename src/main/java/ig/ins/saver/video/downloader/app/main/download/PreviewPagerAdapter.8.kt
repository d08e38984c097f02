package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.BaseDialogFragment
import com.bumptech.glide.m_2
import com.bumptech.glide.n_2

class PreviewPagerAdapter : BaseDialogFragment, ConfigBlock {

    companion object {
        // Loads the key through the given Glide source while the control value is positive.
        @JvmStatic
        fun resolve(source: Any?, key: Any?): m_2? {
            // Returns null when the value is zero or negative; a non-n_2 source throws
            // ClassCastException.
            return if (ControlFlag.value() > 0) (source as n_2).l(key as String?) else null
        }
    }
}
