/*
 * Stores a parsed post's user, media and items through the view model's repositories, then either
 * queues a download or shows a failure message. The user is reused by username or inserted. The
 * media's insert id is stamped on every item. Items whose url does not start with "http" trigger
 * one report and do not count toward the download decision.
 */
package app.beldarix

import app.analytics.ReportParamBuilder
import app.data.model.InsMedia
import app.data.model.InsUser
import app.download2.DownloadEnqueuer
import app.download2.DownloadHelper
import app.download3.DownloadTask
import com.bumptech.glide.manager.g_2
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import app.beldarix.InsViewModel as WebViewModel

internal suspend fun saveUserAndInsMediaCoroutine(
        viewModel: WebViewModel,
        insUser: InsUser,
        insMedia: InsMedia,
        postUrl: String
) {
    viewModel.run {
        val existedUser = userRepository.userDao.getByUsername(insUser.username)
        // The media's taskId takes the user's id: the stored userId, or the id that insert returns
        // for a new user.
        insMedia.taskId = if (existedUser != null) {
            existedUser.userId
        } else {
            userRepository.userDao.insert(insUser)
        }
        // Download urls that are not http links
        val filterItems = mutableListOf<String>()
        val insItem = insMedia.items.getOrNull(0)
        // Read before the loop rewrites item urls, so this is the first item's incoming
        // downloadUrl; with no items it is an empty string.
        insMedia.downloadUrl = insItem?.downloadUrl ?: ""
        val taskId = mediaRepository.mediaDao.insertMedia(insMedia)
        val copy = insMedia.items.toList()
        copy.forEach {
            it.taskId = taskId
            // An empty videoUrl marks a photo, whose downloadUrl then comes from displayUrl.
            it.insType = if (it.videoUrl.isEmpty()) "photo" else "video"
            it.downloadUrl =
                    if (it.videoUrl.isNotEmpty()) it.videoUrl else it.displayUrl
            mediaRepository.insertItem(it)
            if (!it.downloadUrl.startsWith("http") && !it.downloadUrl.startsWith("https")) {
                filterItems.add(it.downloadUrl)
            }
        }
        if (filterItems.isNotEmpty()) {
            ReportParamBuilder.sendReport(
                    ReportParamBuilder.buildRequestParamWithDefaults(
                            "web", null, postUrl, null, null,
                            "parser_error_link",
                            0
                    )
            )
        }
        // Downloads start if at least one item has an http url; with no items both sizes are 0, so
        // the failure message is shown.
        if (filterItems.size != copy.size) {
            // If the stored media cannot be read back, the function returns without enqueueing or
            // showing any message.
            mediaRepository.mediaDao.getMediaWithItems(taskId)?.apply {
                media?.apply {
                    val downloadTask = DownloadTask(this, user, itemList, "Web")
                    DownloadEnqueuer.enqueue(downloadTask)
                    DownloadHelper.pendingDownloadState.value = downloadTask
                    loadingLiveData.postValue(true)
                }
            } ?: return
        } else {
            // Only the message call is moved to the main dispatcher; everything else runs on the
            // caller's context.
            withContext(Dispatchers.Main) {
                g_2.o(getApplication(), R.string.download_fail)
            }
        }
    }
}

/**
 * The save above in the form its callers start it: a coroutine block built from the view model,
 * the user, the media and the post's url (the last argument is unused).
 */
class SaveUserAndInsMediaCoroutine(
        private val viewModel: WebViewModel,
        private val insUser: InsUser,
        private val insMedia: InsMedia,
        private val postUrl: String,
        @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and forwards the stored arguments; postUrl is used only by the parser-error
     * report.
     */
    override suspend fun invoke(scope: CoroutineScope) =
            saveUserAndInsMediaCoroutine(viewModel, insUser, insMedia, postUrl)
}
