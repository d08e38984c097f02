package ig.ins.saver.video.downloader.app.main.download

import android.content.Context
import com.bumptech.glide.b_2
import com.bumptech.glide.manager.q_2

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
