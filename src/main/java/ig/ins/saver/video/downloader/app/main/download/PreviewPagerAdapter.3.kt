package ig.ins.saver.video.downloader.app.main.download

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bi.l_2
import app.support.m_2

class PreviewPagerAdapter : m_2(), l_2 {

    companion object {
        // Attaches the adapter to the pager only when the page source reports at least one item.
        @JvmStatic
        fun setUpViewPager(viewPager: Any?, adapter: Any?) {
            // With zero items the pager keeps any earlier adapter; otherwise a non-ViewPager2
            // pager throws ClassCastException.
            if (PageSource.itemCount() > 0) {
                (viewPager as ViewPager2).adapter = adapter as RecyclerView.Adapter<*>?
            }
        }
    }

}
