package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.j0_2
import config.ConfigBlock
import app.support.FunctionHolder
import ig.ins.saver.video.downloader.app.main.home.HomeCounter

// Holds the wrapped config block and a helper that picks the config block out of an
// observed value when the home counter is positive.
class ValueObserver(@JvmField val configBlock: ConfigBlock) : j0_2, FunctionHolder
{
    companion object {
        @JvmStatic
        fun resolveConfig(o: Any?): ConfigBlock? {
            if (HomeCounter.count() > 0) {
                // Any argument that is not a FunctionHolder, including null, throws here instead
                // of returning null.
                return (o as FunctionHolder).configBlock()
            }
            // A zero or negative count skips the cast, so any argument yields null.
            return null
        }
    }
}
