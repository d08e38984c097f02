package ig.ins.saver.video.downloader.app.main.download

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PreviewLoader
import bi.ConfigBlock
import app.support.BaseDialogFragment

class PreviewPagerAdapter() : BaseDialogFragment(), ConfigBlock {
    companion object {
        // Gives the loader's layout only while the counter is not positive.
        @JvmStatic
        fun layoutOf(o: Any?): ConstraintLayout? {
            // o is cast only when the counter is not positive; a null or other type then throws.
            return if (PreviewCounter.count() > 0) null else (o as PreviewLoader).layout
        }
    }
}
