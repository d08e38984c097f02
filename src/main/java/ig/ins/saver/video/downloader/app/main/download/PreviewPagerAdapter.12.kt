package ig.ins.saver.video.downloader.app.main.download

import base.BindingAdapter
import callbacks.Transform
import media.PreviewSource

class PreviewPagerAdapter : BindingAdapter(), Transform {

    companion object {
        /**
         * Resolves the given item as a preview source, or returns null when
         * there is no valid position in the data group.
         */
        @JvmStatic
        fun onSelected(o: Any?): PreviewSource? {
            // A negative position skips the cast; otherwise o must be a non-null PreviewSource, or
            // the cast throws.
            return if (DataGroup.getPositionInDataGroup() >= 0) (o as PreviewSource).resolve() else null
        }
    }
}
