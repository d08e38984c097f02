package ig.ins.saver.video.downloader.app.main.download

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PreviewLoader
import bi.ConfigBlock
import app.support.BaseDialogFragment

class `DownloadPreviewActivity$PreviewItemHolder` : BaseDialogFragment(), ConfigBlock {

    companion object {
        // Returns the loader's text view while the flow guard reports a non-negative state.
        @JvmStatic
        fun lookup(item: Any?): AppCompatTextView? {
            if (FlowGuard.state() >= 0)
                // A null or non-PreviewLoader item throws here, but only when the state check
                // above passes.
                return (item as PreviewLoader).textView
            return null
        }
    }
}
