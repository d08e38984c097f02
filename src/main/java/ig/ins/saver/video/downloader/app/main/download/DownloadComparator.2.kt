package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import support.Equality
import app.support.FunctionHolder

class DownloadComparator : j0_2, FunctionHolder {

    companion object {

        // Compares the two values only while the guard level is not negative.
        @JvmStatic
        fun checkEquals(first: Any?, second: Any?): Boolean =
            if (FlowGuard.level() >= 0) Equality.areEqual(first, second) else false
    }
}
