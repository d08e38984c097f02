package app.ui.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.model.InsMediaWithItems
import java.lang.ref.WeakReference
import viewer.PhotoViewerFragment
import viewer.VideoViewerFragment

/**
 * The preview's pages: one viewer per item of the post, VideoViewerFragment for a video item and
 * PhotoViewerFragment otherwise, each on the item's local file and the post's source URL. The
 * pages it has made are kept so that leaving the preview can release their players.
 */
class PreviewPagerAdapter(activity: FragmentActivity, private val media: InsMediaWithItems) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()

    val fragmentsRef = WeakReference<List<Fragment>>(fragments)

    override fun getItemCount() = media.itemList.size

    override fun createFragment(position: Int): Fragment {
        val item = media.itemList[position]
        val fragment = if (item.insType == "video") VideoViewerFragment() else PhotoViewerFragment()
        fragment.arguments = bundleOf("key_media_uri" to item.downloadLocalPath, "key_source_url" to media.media.sourceUrl)
        fragments.removeAll { it.lifecycle.currentState == Lifecycle.State.DESTROYED }
        fragments.add(fragment)
        return fragment
    }
}
