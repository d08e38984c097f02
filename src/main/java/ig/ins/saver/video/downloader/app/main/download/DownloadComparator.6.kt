package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import app.support.FunctionHolder

class DownloadComparator : j0_2, FunctionHolder {

    // The hash comes from the delegate looked up for this instance.
    override fun hashCode(): Int {
        // Two instances sharing one delegate always hash equal.
        return HashCodes.hashOf(FunctionDelegates.delegateOf(this))
    }
}
