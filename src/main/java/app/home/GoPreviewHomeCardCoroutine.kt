/*
 * Reads the home card's stored post on the IO dispatcher. If its batch status resolves to 3, the
 * download preview opens for its media id; any other status shows a tip instead.
 */
package app.home

import com.bumptech.glide.manager.g_2
import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity
import ig.ins.saver.video.downloader.app.download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun goPreviewHomeCardMedia(fragment: HomeFragment) {
    val viewModel = fragment.homeViewModel
    // The card is null before any post, so the preview then gets a null media id.
    val card = withContext(Dispatchers.IO) {
        viewModel.getHomeCardMedia()
    }
    val tasks = DownloadManager.TaskStatusResolver.resolveBatchStatus(card)
    if (tasks == 3) {
        DownloadPreviewActivity.DownloadPreviewLauncher.launch(
            fragment.requireContext(),
            card?.media?.mediaId
        )
    } else {
        g_2.o(fragment.context, ins.freevideodownload.pro.R.string.download_continue_tips)
    }
}
