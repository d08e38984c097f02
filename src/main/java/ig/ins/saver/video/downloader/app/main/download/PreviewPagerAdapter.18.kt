package ig.ins.saver.video.downloader.app.main.download

import bi.l_2
import app.ui.binding.PreviewLoader
import app.support.m_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class PreviewPagerAdapter : m_2(), l_2 {

    companion object {
        // Returns the dots indicator of the given preview only while the gate level is not positive.
        @JvmStatic
        fun pick(o: Any?): DotsIndicator? {
            // When the level is positive, o is never cast; otherwise null or non-PreviewLoader
            // input throws.
            return if (Gate.level() <= 0) (o as PreviewLoader).indicator else null
        }
    }
}
