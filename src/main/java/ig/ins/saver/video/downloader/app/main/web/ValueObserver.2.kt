package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.j0_2
import app.support.EventDispatcher
import app.support.FunctionHolder

class ValueObserver : j0_2, FunctionHolder {

    /**
     * Short-circuits, so EventDispatcher.areEqual is never called unless RankSource.rank() is
     * negative.
     */
    companion object {
        // Compares the two values only when RankSource.rank() is negative; otherwise returns false.
        @JvmStatic
        fun compare(
            first: Any?,
            second: Any?
        ): Boolean = RankSource.rank() < 0 && EventDispatcher.areEqual(first, second)

    }
}
