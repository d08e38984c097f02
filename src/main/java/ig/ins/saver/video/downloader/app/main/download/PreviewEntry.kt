/*
 * Supplies ViewModel creation extras: creationExtras resolves an object through WebHelper and
 * passes it to extrasOf, which returns that activity's default extras only while Probe.count() is
 * positive.
 */
package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import bi.AnimationEndCallback
import app.support.BaseDialogFragment
import ig.ins.saver.video.downloader.app.main.Probe
import ig.ins.saver.video.downloader.app.main.web.WebHelper

/**
 * 提供 ViewModel 的创建参数。
 */
class PreviewEntry(val activity: ComponentActivity) : BaseDialogFragment(0), AnimationEndCallback {

    companion object {
        @JvmStatic
        fun extrasOf(o: Any?): CreationExtras? {
            // When the count is zero or below, null is returned and o is never cast.
            return if (Probe.count() > 0) {
                (o as ComponentActivity).defaultViewModelCreationExtras
            } else {
                null
            }
        }
    }

    override fun creationExtras(): Any? {
        return extrasOf(WebHelper.resolve(this))
    }
}
