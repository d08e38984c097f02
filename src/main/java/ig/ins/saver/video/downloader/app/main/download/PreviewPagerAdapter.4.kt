package ig.ins.saver.video.downloader.app.main.download

import androidx.viewpager2.widget.ViewPager2
import bi.ConfigBlock
import app.support.BaseDialogFragment

class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Hands the callback to the pager only while the flow state is not positive
        @JvmStatic
        fun applyToPager(pager: Any?, pagerCallback: Any?) {
            // The pager must be a non-null ViewPager2 or the cast throws ClassCastException; the
            // callback may be null.
            if (FlowControl.state() <= 0) {
                (pager as ViewPager2).b(pagerCallback as ViewPager2.g_2?)
            }
        }
    }
}
