/*
 * Mirrors the download task for the link the home screen currently shows. DownloadHelper's
 * filesState is collected while the fragment is at least started, and repeated equal tasks are
 * dropped. HomeStatusUpdater then redraws either the progress views or the finished preview. A
 * null task, a task for another link, or any status other than pending, processing and succeeded
 * leaves the views as they are.
 */
package app.home

import androidx.lifecycle.flowWithLifecycle
import app.download2.DownloadHelper
import app.download3.DownloadTask
import extensions.hide
import extensions.show
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.distinctUntilChanged
import ig.ins.saver.video.downloader.app.download.DownloadManager
import kotlinx.coroutines.flow.FlowCollector

class HomeStatusCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.apply {
            // distinctUntilChanged compares with equals, so a task equal to the previous one
            // causes no redraw.
            DownloadHelper.filesState.flowWithLifecycle(lifecycle).distinctUntilChanged().collect(HomeStatusUpdater(fragment))
        }
    }

    class HomeStatusUpdater(private val homeFragment: HomeFragment) : FlowCollector<DownloadTask?> {

        override suspend fun emit(value: DownloadTask?) {
            value?.let { media ->
                val mediaLink = homeFragment.homeViewModel.parsedResultFlow.value?.igMedia?.sourceUrl

                // A task is shown only when its sourceUrl equals the parsed link; while nothing is
                // parsed, every task is ignored.
                if (mediaLink != null && media.igMedia.sourceUrl == mediaLink) {
                    when (DownloadManager.TaskStatusResolver.resolveTaskStatus(media)) {
                        TaskStatus.PENDING, TaskStatus.PROCESSING -> {
                            val progress = media.progress

                            val binding = homeFragment.binding
                            // At 100 the progress overlay is hidden even before the status turns
                            // to succeeded; a progress of 42 instead shows "42%".
                            if (progress == 100) {
                                binding?.videoIcon?.show()
                                binding?.downloadingLayout?.hide()
                            } else {
                                binding?.progressText?.text = "$progress%"
                                binding?.progressText?.show()
                                binding?.downloadingLayout?.show()
                            }
                        }

                        TaskStatus.SUCCEEDED -> {
                            // Without an attached context the whole success update is skipped,
                            // bindPreview included, since this return leaves emit.
                            val context = homeFragment.context ?: return
                            homeFragment.bindPreview(media)

                            val binding = homeFragment.binding
                            binding?.loadingLayout?.show()
                            binding?.thumbnail?.let {
                                Glide.with(it).load(media.pickUrl(context)).circleCrop().into(it)
                            }
                            binding?.titleText?.text = media.mediaInfo?.username ?: ""
                            binding?.titleText?.show()
                            binding?.thumbnail?.show()
                            binding?.downloadingLayout?.hide()

                            // Only the first item decides the video icon; an empty list hides it.
                            val firstItem = media.igMediaItemList.getOrNull(0)
                            if (firstItem?.insType == "video") {
                                binding?.videoIcon?.show()
                            } else {
                                binding?.videoIcon?.hide()
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
