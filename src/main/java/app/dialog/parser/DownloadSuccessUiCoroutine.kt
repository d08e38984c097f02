/*
 * Shows the download-success outcome on the main thread. When the activity is a HomeActivity and
 * ShowPolicy.canShow() allows it, the result goes to ParsingAndDownloadDialog.handleDownloadResult
 * with true, and this coroutine changes none of the dialog's own views. Otherwise, if the dialog
 * still has a binding, its views switch from the downloading state to the done state.
 */
package app.dialog.parser

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ParsingDialogBinding
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R
import kotlinx.coroutines.CoroutineScope
import logging.Logs
import policy.ShowPolicy

internal class DownloadSuccessUiCoroutine(
    val activity: FragmentActivity,
    val dialog: ParsingAndDownloadDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val binding: ParsingDialogBinding?
        val logger = Logs.getLogger("ParsingAndDownloadDialog")
        val context: Context = activity
        val isHome = context is HomeActivity
        logger.debug(3, "showDownloadSuccess ctx is Home: " + isHome + ", canShow: " + ShowPolicy.canShow())
        // Both checks must pass. canShow() is called again here instead of reusing the value just
        // logged, so the log line and this branch can disagree if its result changes between
        // calls.
        if (isHome && ShowPolicy.canShow()) {
            val parsingAndDownloadDialog = dialog
            val homeActivity = context as HomeActivity
            ParsingAndDownloadDialog.handleDownloadResult(parsingAndDownloadDialog, homeActivity, true)
            return
        }
        val parsingAndDownloadDialog2 = dialog
        val dialogBinding = parsingAndDownloadDialog2.binding
        if (dialogBinding != null) {
            binding = dialogBinding
        } else {
            binding = null
        }
        // With a null binding nothing is changed and the coroutine simply returns.
        if (binding != null) {
            val imageView = binding.icon
            imageView.setVisibility(View.VISIBLE)
            imageView.setImageResource(R.drawable.ic_download_success)
            val textView = binding.titleText
            textView.setVisibility(View.VISIBLE)
            textView.setText(context.getString(R.string.title_download_complete))
            // Hides the progress area and the background button and reveals the done card, so the
            // success icon and the completion title take the place of the downloading view.
            val frameLayout = binding.downloadingLayout
            frameLayout.setVisibility(View.GONE)
            val materialCardView = binding.doneLayout
            materialCardView.setVisibility(View.VISIBLE)
            val fragmentContainerView = binding.backgroundButton
            fragmentContainerView.setVisibility(View.GONE)
        }
    }
}
