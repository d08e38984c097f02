package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.dialog.parser.BaseParserDialog
import app.dialog.parser.ParsingAndDownloadDialog
import app.dialog.parser.VipParsingDialog

/**
 * Opens the parser dialog for a link: VipParsingDialog for a VIP user, ParsingAndDownloadDialog
 * otherwise, tagged with its class name so that callers can find it in the fragment manager.
 */
object ParsingDialogs {

    /**
     * Returns null when the manager has saved its state (no dialog can be added then) or a parser
     * dialog is already showing. A callback that takes the closing url receives it when the dialog
     * closes.
     */
    @JvmStatic
    fun show(isVip: Boolean, fm: FragmentManager, url: String, from: String, callback: Function<*>?): BaseParserDialog? {
        if (fm.isStateSaved || fm.isDestroyed) return null
        if (fm.findFragmentByTag("ParsingAndDownloadDialog") != null || fm.findFragmentByTag("VipParsingDialog") != null) return null
        val dialog: BaseParserDialog = if (isVip) VipParsingDialog() else ParsingAndDownloadDialog()
        dialog.arguments = Bundle().apply { putString("source_url", url) }
        @Suppress("UNCHECKED_CAST")
        (callback as? Function1<String, Unit>)?.let { dialog.onResultCallback = it }
        dialog.show(fm, if (isVip) "VipParsingDialog" else "ParsingAndDownloadDialog")
        return dialog
    }
}
