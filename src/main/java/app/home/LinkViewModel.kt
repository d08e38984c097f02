package app.home

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ads3.LoadAdFlowBean
import app.analytics2.InsEventTracker
import app.api.ApiException
import app.core.PrefsStore
import app.data.DownloadRepository
import app.data.ErrorInfo
import app.data.MediaRepository
import app.data.UserCacheBundle
import app.download2.DownloadEnqueuer
import app.download3.DownloadTask
import app.instagram.InstagramLinks.LinkParser
import app.parse.PostRequests
import com.lib.seeding.membership.billing.BillingClientLifecycle
import com.google.android.gms.internal.ads.bb_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
import kotlinx.coroutines.CoroutineScope
import app.data.model.InsMediaWithItems
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import app.parser.ParserViewModel

class LinkViewModel(val app: Application, val insUserRepository: DownloadRepository, val insMediaRepository: MediaRepository, val billingClientLifecycle: BillingClientLifecycle) : BaseViewModel() {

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
            // Counts above zero only: the count falls to zero as the download ends, and the dot stays.
            .filter { it > 0 }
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
                addTask(DownloadRequest(1004, url, time, null, postData, 8))
                performStartDownload(url, postData, time)
            } else {
                addTask(DownloadRequest(1007, url, time, null, postData, 8))
            }
        }
    }

    fun performStartDownload(url: String, postData: InsPostData, time: Long) {
        viewModelScope.launch {
            val profile = postData.profile
            // Null profile fields become "" for the user, while InsMedia below takes
            // profile.username as it is.
            val user = InsUser(
                profile.headUrl ?: "",
                profile.username ?: "",
                profile.ownerId ?: "", 392 or 1024 or 2048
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
                        0L, "",
                        profile.username ?: "",
                        mediaUrl ?: "",
                        type, media.thumbnailUrl ?: "", media.videoUrl ?: "", type == "video", ITEM_MASK
                    )
                )
            }
            val info = postData.postInfo
            val media = InsMedia(
                profile.username,
                url,
                info.thumbnailUrl ?: "", info.caption ?: "",
                items.size,
                info.timestamp,
                false, false, MEDIA_MASK
            )
            // media.items is replaced only when at least one item was built; otherwise it stays as
            // InsMedia created it.
            if (items.isNotEmpty()) {
                media.items.clear()
                media.items.addAll(items)
            }
            startDownload(user, media, url, time)
        }
    }

    /** Each link's parse in progress (code 1000) until it ends. */
    val linkCache by lazy { ConcurrentHashMap<String, ErrorInfo>() }
    val lastUrlData = MutableStateFlow<String?>(null)
    val pasteTextData = MutableStateFlow<String?>(null)
    /** The link to open as a chaining page when the API gives no post (state 1006). */
    val chainingUrlData = MutableStateFlow<String?>(null)
    val pendingResult = MutableStateFlow<LoadAdFlowBean?>(null)
    /** A link handed to the home screen (a share), shown in the link field once. */
    val pendingLink = MutableStateFlow<String?>(null)
    /** Parse states for the open parser dialog, which acts on those of its own open time. */
    val popFlow = MutableSharedFlow<DownloadRequest>(extraBufferCapacity = 64)
    val stateList = CopyOnWriteArrayList<DownloadRequest>()
    /** The latest parse state: 1000 started, 1001/1003 requesting, 1004/1007 server data, 1005 failed, 1006 chaining, 2000 handed to the download, 3000 turned away. */
    val stateFlow = MutableStateFlow<DownloadRequest?>(null)
    val shownInstaGuideLinks = HashSet<String>()

    fun updateState(request: DownloadRequest) {
        stateList.add(request)
        stateFlow.value = request
        popFlow.tryEmit(request)
    }

    /** Keeps a state until a parser dialog pops it (popQueueData). */
    fun addTask(request: DownloadRequest) {
        stateList.add(request)
        stateFlow.value = request
        queueList.add(request)
    }

    /** Parses a link for the dialog opened at openedAt; its states carry that time. */
    fun launchParseTask(context: Context, url: String, openedAt: Long): Job =
        viewModelScope.launch(Dispatchers.IO) { linkRequestCoroutine(url, openedAt, context) }
            .also { parseJobMap[url] = it }

    fun cancelParsing(url: String) {
        parseJobMap.remove(url)?.cancel()
        linkCache.remove(url)
    }

    /** A post, reel or tv link by its shortcode; null for links without one (stories among them). */
    suspend fun parseLinkItems(url: String): ErrorInfo? = withContext(Dispatchers.IO) {
        LinkParser.extractId(url)?.let { PostRequests.fetchPost(httpClient, it, url, bb_2.d()) }
    }

    /** A story link: the item it names among its user's stories. */
    suspend fun parseByApiEncrypt(url: String, requestTime: Long) {
        val bundle = withContext(Dispatchers.IO) { PostRequests.fetchStory(httpClient, url, bb_2.d()) }
            ?: throw ApiException(404)
        resultCallback(url, bundle, requestTime, "api")
    }

    suspend fun parseByGraphql(url: String, requestTime: Long) {
        val bundle = withContext(Dispatchers.IO) { PostRequests.fetchGraphqlPost(httpClient, url, bb_2.d()) }
            ?: throw ApiException(404)
        resultCallback(url, bundle, requestTime, "graphql")
    }

    suspend fun dealExemptSuccessData(url: String, requestTime: Long) {
        InsEventTracker.reportStartResolveExempt(url)
        parseByGraphql(url, requestTime)
        InsEventTracker.reportResolveSuccessExempt(url)
    }

    /** A parsed post goes to the dialog (state 1007), which starts its download. */
    fun resultCallback(url: String, bundle: UserCacheBundle, requestTime: Long, from: String) {
        Logger.tag("LinkViewModel").log(3, "resultCallback: $url from $from")
        updateState(DownloadRequest(1007, url, requestTime, bundle))
    }

    /** Turns a parsed post into its user, media and item rows and starts their download. */
    fun startDownload(url: String, bundle: UserCacheBundle, requestTime: Long) {
        val profile = bundle.profile
        val userName = profile?.username ?: ""
        val user = InsUser(profile?.headUrl ?: "", userName, profile?.ownerId ?: "", 392 or 1024 or 2048)
        // A non-empty userName is the video URL; otherwise avatarUrl is the photo.
        val items = bundle.items.orEmpty().map {
            val video = !it.userName.isNullOrEmpty()
            InsMediaItem(0L, it.bio ?: "", userName, (if (video) it.userName else it.avatarUrl) ?: "",
                if (video) "video" else "photo", it.avatarUrl ?: "", it.userName ?: "", video, ITEM_MASK)
        }
        val meta = bundle.meta
        val media = InsMedia(userName, url, meta?.tag ?: "", meta?.uri ?: "", items.size, meta?.createdAt ?: 0L,
            profile?.isPrivate ?: false, items.any { it.insType == "video" }, MEDIA_MASK)
        media.items.addAll(items)
        startDownload(user, media, url, requestTime)
    }

    fun startDownload(user: InsUser, media: InsMedia, url: String, requestTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val task = saveUserAndInsMedia(user, media)
            if (task != null) parsedResultFlow.value = task
            updateState(if (task != null) DownloadRequest(2000, url, requestTime, task) else DownloadRequest(1005, url, requestTime))
        }
    }

    /** Stores the user (once per name), the media and its items, then enqueues their download; null when no item has a web address. */
    fun saveUserAndInsMedia(user: InsUser, media: InsMedia): DownloadTask? {
        media.taskId = insUserRepository.findByUsername(user.username)?.userId ?: insUserRepository.insertUser(user)
        val items = media.items.filterIsInstance<InsMediaItem>()
        media.downloadUrl = items.firstOrNull()?.downloadUrl ?: ""
        val mediaId = insMediaRepository.insertMedia(media)
        items.forEach {
            it.taskId = mediaId
            insMediaRepository.insertItem(it)
        }
        if (items.none { it.downloadUrl.startsWith("http") }) return null
        val stored = insMediaRepository.getMediaWithItems(mediaId) ?: return null
        val task = DownloadTask(stored.media, stored.user, stored.itemList, "Link", 120)
        DownloadEnqueuer.enqueue(task)
        DownloadHelper.pendingDownloadState.value = task
        return task
    }

    /** Raised when a parse fell back to the chaining page, which VIP parsing offers. */
    val vipState = MutableLiveData(false)

    /** Raised by the login prompt's login button; Home then opens the Instagram login page. */
    val showLoginFragmentState = MutableLiveData(false)
    val showLoginFragment get() = showLoginFragmentState
    val showDialogData get() = showLoginFragmentState

    /** Whether the user holds a membership (billing's latest purchases). */
    fun isVip(): Boolean = runBlocking { billingClientLifecycle.isVip() }

    /**
     * The parser dialogs' loading state, which they clear as they end. It is not DownloadHelper's
     * loadingLiveData: that one carries a finished download to Home's rating prompt.
     */
    val loading = MutableLiveData(false)

    /** Sets the loading state after delayMillis. */
    fun setLoading(loading: Boolean, delayMillis: Long) {
        viewModelScope.launch {
            delay(delayMillis)
            this@LinkViewModel.loading.value = loading
        }
    }

    fun finishParsing(loading: Boolean, delayMillis: Long) = setLoading(loading, delayMillis)

    /** The link a retry parses again. */
    fun setSourceUrl(url: String) {
        lastUrlData.value = url
    }

    /** A retry drops the link's earlier parse, which the dialog then starts anew. */
    fun parse() {
        lastUrlData.value?.let { cancelParsing(it) }
    }

    /** A newly opened parser dialog starts without the states queued for an earlier one. */
    fun clearParsingDialogCache() = queueList.clear()

    /** Raised to show the login prompt (InstagramLoginDialog) on the home screen. */
    val showLoginDialogState = MutableLiveData(false)
    val showLoginDialog: LiveData<Boolean> = showLoginDialogState
    /** Raised when the home screen should look for a link on the clipboard. */
    val checkClipboardState = MutableLiveData(false)
    val checkClipboard: LiveData<Boolean> = checkClipboardState

    /** The last post handed to the download (state 2000): the home screen's card follows it. */
    val parsedResultFlow = MutableStateFlow<DownloadTask?>(null)

    /** The stored post of the home card with its user and items; null before any post. */
    suspend fun cardMediaData(): InsMediaWithItems? =
        withContext(Dispatchers.IO, CardMediaDataCoroutine(this, null) as suspend CoroutineScope.() -> InsMediaWithItems?)

    suspend fun getHomeCardMedia() = cardMediaData()

    /**
     * Reads the clipboard's text. A supported link goes into the link field and, with whether it is
     * stored already, to onSingleSuccess; anything else goes to onFail. An automatic check
     * (autoDownload) counts as one from a resume, which tells no repeat.
     */
    fun parseClipboardLink(
        activity: Context,
        autoDownload: Boolean,
        onSingleSuccess: (String, Boolean) -> Any?,
        onFail: (String) -> Any?
    ) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(activity)?.toString()?.trim() ?: ""
        if (!LinkParser.isSupported(text)) {
            onFail(text)
            return
        }
        checkFromClipboard(text, autoDownload, { link, repeated ->
            pendingLink.value = link
            onSingleSuccess(link, repeated)
        }, activity)
    }

    // Members the parser dialog (ParsingAndDownloadDialog) calls.
    /** The dialog's parse: its states carry openedAt; the job stops it. */
    fun createTimer(context: Context, url: String, openedAt: Long): Job = launchParseTask(context, url, openedAt)

    /** Ads stay off while a parser dialog is open. */
    val adsEnabled = MutableStateFlow(true)

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled.value = enabled
    }

    /** The code of the latest parse or download state. */
    fun getLoadingErrorCode(): Int? = stateFlow.value?.type

    /** A download step that the dialog saw (2002 progress, 2003 done, 2004 failed). */
    fun updateLastTask(code: Int, request: DownloadRequest) = updateState(request)

    /** The parsed post the dialog shows goes to its download. */
    fun saveResult(url: String, bundle: UserCacheBundle, requestTime: Long) = startDownload(url, bundle, requestTime)

    fun openVip(activity: androidx.fragment.app.FragmentActivity) =
        ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity.start(activity, "parser")

    /** Asks the activity's screens for an Instagram login. */
    fun startLogin(activity: androidx.fragment.app.FragmentActivity) {
        androidx.lifecycle.ViewModelProvider(activity)[ParserViewModel::class.java].loginRequired.value = true
        // The home screen shows its login prompt for it.
        showLoginDialogState.value = true
    }

    private companion object {
        /** ownerId, downloadLocalPath, displayFilePath and videoFilePath "", created now */
        const val ITEM_MASK = 16 or 64 or 2048 or 262144 or 1048576
        /** ownerId, downloadUrl, insType and displayFilePath "", created and updated now, not finished (-1) until DownloadCompleteHandler writes its end */
        const val MEDIA_MASK = 8 or 16 or 32 or 4096 or 8192 or 16384 or 262144
    }
}
