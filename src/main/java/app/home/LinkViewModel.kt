package app.home

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core.PrefsStore
import app.data.InsPostData
import app.data.PostParser
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import app.dialog.parser.DownloadRequest
import app.download2.DownloadHelper
import logging.Logger
import com.bumptech.glide.manager.g_2
import ig.ins.saver.video.downloader.app.download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class LinkViewModel : BaseViewModel() {

    private val firstParser by lazy { PostParser.create(null) }

    private val secondParser by lazy { PostParser.create(null) }

    private val linkSet by lazy { LinkedHashSet<String>() }

    private val httpClient by lazy {
        // All four timeouts read "key_req_timeout" in seconds (default 20) once, on first use of
        // the client; later changes to that pref don't reach it.
        OkHttpClient.Builder()
            .callTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .connectTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .readTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .writeTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .build()
    }

    private val parseJobMap by lazy { ConcurrentHashMap<String, Job>() }

    // Same timeouts as httpClient, but redirects are not followed
    private val noRedirectClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .connectTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .readTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .writeTimeout(PrefsStore.getInstance().getLong("key_req_timeout", 20), TimeUnit.SECONDS)
            .followRedirects(false)
            .proxy(Proxy.NO_PROXY)
            .build()
    }

    private val queueList by lazy { CopyOnWriteArrayList<DownloadRequest>() }

    // Tasks whose status is 1 or 2 are counted
    val downloadCountLiveData = combine(
        DownloadHelper.taskAddedFlow(),
        DownloadHelper.taskUpdatedFlow()
    ) { _, _ ->
        DownloadHelper.taskList().value.count { task ->
            val state = DownloadManager.TaskStatusResolver.resolveTaskStatus(task)
            state == 1 || state == 2
        }
    }.asLiveData()

    val showDownloadCompleteDotLiveData = combine(
        DownloadHelper.taskList(),
        downloadCountLiveData.asFlow()
    ) { source, downCount ->
        val showDot = source.count { task ->
            val state = DownloadManager.TaskStatusResolver.resolveTaskStatus(task)
            state == 1 || state == 2
        }
        // True only when the current task list has no status 1 or 2 task while the last count from
        // downloadCountLiveData is still above zero.
        showDot == 0 && downCount > 0
    }.asLiveData()

    fun checkFromClipboard(
        clipboard: String,
        fromResume: Boolean,
        postClipboard: (String, Boolean) -> Unit,
        c: Context
    ) {
        viewModelScope.launch {
            // A link can be parsed only if no media with this source url is stored yet
            val canParse = withContext(Dispatchers.IO) {
                insMediaRepository.findBySourceUrl(clipboard) == null
            }
            Logger.debug("need check ac can parse= $canParse, from resume = $fromResume")
            if (canParse) {
                // The second argument tells the caller whether this link is already stored: false
                // for a new link, true for a repeat.
                postClipboard(clipboard, false)
            } else {
                postClipboard(clipboard, true)
                // The repeat tip is skipped when the check comes from a resume, so it only appears
                // on a fresh clipboard check.
                if (!fromResume) {
                    g_2.o(c, ins.freevideodownload.pro.R.string.download_repeat_tips)
                }
            }
        }
    }

    fun delayPopQueueData(delayMillis: Long, fromResume: Boolean) {
        viewModelScope.launch {
            DelayPopQueueCoroutine(delayMillis, this@LinkViewModel, fromResume)
        }
    }

    fun popQueueData(fromResume: Boolean) {
        // Oldest request first; an empty queue emits nothing. The emit runs in its own coroutine
        // so this can be called from non-suspending code.
        queueList.removeFirstOrNull()?.let { request ->
            viewModelScope.launch {
                popFlow.emit(request)
            }
        }
    }

    fun processInsPostData(url: String, time: Long, postData: InsPostData, source: String) {
        viewModelScope.launch {
            // Only non-"server" sources start downloading here; "server" data is only added as a
            // task.
            if (source != "server") {
                addTask(DownloadRequest(1004, url, time, data = postData))
                performStartDownload(url, postData, time)
            } else {
                addTask(DownloadRequest(1007, url, time, data = postData))
            }
        }
    }

    fun performStartDownload(url: String, postData: InsPostData, time: Long) {
        viewModelScope.launch {
            val profile = postData.profile
            // Null profile fields become "" for the user, while InsMedia below takes
            // profile.username as it is.
            val user = InsUser(
                userName = profile.username ?: "",
                ownerId = profile.ownerId ?: "",
                headUrl = profile.headUrl ?: ""
            )
            val items = ArrayList<InsMediaItem>()
            // A null mediaList leaves items empty.
            postData.mediaList?.forEach { media ->
                // Items without a video url are photos
                val type = if (media.videoUrl.isNullOrEmpty()) "photo" else "video"
                // A video item uses videoUrl; a photo uses imageUrl, or "" when that is null too.
                val mediaUrl = if (media.videoUrl.isNullOrEmpty()) media.imageUrl else media.videoUrl
                items.add(
                    InsMediaItem(
                        id = 0L,
                        userName = profile.username ?: "",
                        url = mediaUrl ?: "",
                        thumbnailUrl = media.thumbnailUrl ?: "",
                        type = type
                    )
                )
            }
            val info = postData.postInfo
            val media = InsMedia(
                userName = profile.username,
                sourceUrl = url,
                caption = info.caption ?: "",
                thumbnailUrl = info.thumbnailUrl ?: "",
                mediaCount = items.size,
                timestamp = info.timestamp,
                isFinished = false
            )
            // media.items is replaced only when at least one item was built; otherwise it stays as
            // InsMedia created it.
            if (items.isNotEmpty()) {
                media.items.clear()
                media.items.addAll(items)
            }
            addTask(DownloadRequest(2000, url, time))
            startDownload(user, media, url, time)
        }
    }
}
