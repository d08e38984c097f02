package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.ArityFunction
import bi.ConfigBlock
import app.support.BaseDialogFragment
import app.data.model.InsUser
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bi.l_2
import app.support.m_2
import androidx.viewpager2.widget.ViewPager2
import bi.ConfigBlock
import app.support.BaseDialogFragment
import android.content.Context
import com.bumptech.glide.b_2
import com.bumptech.glide.manager.q_2
import androidx.fragment.app.v_2
import base.BaseBlock
import com.bumptech.glide.manager.q_2
import com.bumptech.glide.n_2
import config.ConfigBlock

// Single-argument callback bound to its owning activity.
class PreviewPagerAdapter constructor(@JvmField val activity: DownloadPreviewActivity) : ArityFunction(1),
    ConfigBlock {
    /**
     * The table sits in the companion object, so it is built once for the class and shared by
     * every adapter instance.
     */
    companion object {
        // Encoded string table.
        private val `encoded`: ShortArray = shortArrayOf(2723, 2728, 2735, 2725, 2728, 2735, 2726, 1309, 1302, 1297, 1307, 1302, 1297, 1304, 1361, 1289, 1302, 1306, 1288, 1327,
                1310, 1304, 1306, 1293, 1339, 1306, 1291, 1310, 1302, 1299, 2608, 2619, 2620, 2614, 2619, 2620, 2613, 2684, 2598, 2596, 2577, 2611, 2594, 2598, 2619, 2621, 2620)

        // Reads the username only while the pending count is negative; otherwise yields null.
        @JvmStatic
        fun usernameOf(o: Any?): String? {
            return if (PreviewItemHolder.pendingCount() < 0) {
                // Hard cast, so a null or non-InsUser argument throws here instead of yielding
                // null.
                val ref = o as InsUser
                ref.username
            } else null
        }

        // Attaches the adapter to the pager only when the page source reports at least one item.
        @JvmStatic
        fun setUpViewPager(viewPager: Any?, adapter: Any?) {
            // With zero items the pager keeps any earlier adapter; otherwise a non-ViewPager2
            // pager throws ClassCastException.
            if (PageSource.itemCount() > 0) {
                (viewPager as ViewPager2).adapter = adapter as RecyclerView.Adapter<*>?
            }
        }

        // Hands the callback to the pager only while the flow state is not positive
        @JvmStatic
        fun applyToPager(pager: Any?, pagerCallback: Any?) {
            // The pager must be a non-null ViewPager2 or the cast throws ClassCastException; the
            // callback may be null.
            if (FlowControl.state() <= 0) {
                (pager as ViewPager2).b(pagerCallback as ViewPager2.g_2?)
            }
        }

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

class `DownloadPreviewActivity$j` : (Any?) -> Any? {

    companion object {
        // Gives the Glide request object for the given context while the image load gate is open, else null.
        @JvmStatic
        fun requestManagerFor(context: Any?): q_2? {
            // Level zero or below gives null; otherwise a null or non-Context argument throws at
            // the cast.
            return if (ImageLoadGate.level()
                > 0) b_2.b(context as Context) else null
        }
    }
}
