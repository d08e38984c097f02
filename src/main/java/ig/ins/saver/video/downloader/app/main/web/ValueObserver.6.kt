package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.j0_2
import app.support.FunctionHolder

class ValueObserver : j0_2, FunctionHolder {

    // Hash of the value resolved for this instance
    override fun hashCode(): Int {
        // Recomputed on every call, never cached, so it follows the current resolve result.
        return Hashing.hash(DelegateResolver.resolve(this))
    }

}
