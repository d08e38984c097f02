package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import functions.ConfigBlock
import app.support.FunctionHolder

class DownloadComparator : j0_2, FunctionHolder {
    /**
     * The first argument is cast to ConfigBlock only when route() is negative; otherwise pick
     * returns null.
     */
    companion object {
        // Hands the argument to the block only while route() reports a negative state
        @JvmStatic
        fun pick(l: Any?, r: Any?): Any? = if (Routes.route() < 0) (l as ConfigBlock).resolve(r) else null
    }
}
