/*
 * Turns the items picked on a user's pages into stored user, media and item records, then queues
 * their downloads. startDownload builds records for each pending item and passes them to
 * saveUserAndInsMedia in a separate IO coroutine, which stores them and enqueues a DownloadTask.
 * startRewardedTimeout drives rewardedReady.
 */
package app.user

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigManager
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import app.download2.DownloadEnqueuer
import app.download3.DownloadTask
import app.data.DownloadRepository
import app.data.MediaRepository
import com.lib.seeding.membership.billing.BillingClientLifecycle
import ins.freevideodownload.pro.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UserPageViewModel2(
    val insMediaRepository: MediaRepository,
    val insUserRepository: DownloadRepository,
    val billingClientLifecycle: BillingClientLifecycle
) : ViewModel() {




    /**
     * The list is copy-on-write, so iterating it in startDownload reads a fixed snapshot even if
     * items are added in the meantime.
     */
    private val pendingItems =
        lazy { CopyOnWriteArrayList<MediaItemWrapper>() }

    fun getPendingItems() = pendingItems.value

    /** Serialises the user lookup and insert in saveUserAndInsMedia. */
    private val userLock = Mutex()

    /** The items selected on the user's pages, as the download dialog reads them. */
    fun getSelectedItems() = getPendingItems()

    /** Waits for the download ad in the background, then marks the unlock ready (rewardedTimeoutCoroutine). */
    fun startRewardedTimeout() {
        // The polling is tied to viewModelScope, so if the ViewModel is cleared first it stops and
        // rewardedReady stays false.
        viewModelScope.launch { rewardedTimeoutCoroutine() }
    }

    val downloadCount = lazy { MutableLiveData(0) }

    @JvmField
    val rewardedReady = lazy { MutableStateFlow(false) }
    /**
     * The value is read from remote config once, on first access, and toInt keeps only the low 32
     * bits.
     */
    val batchLimitCount = lazy { RemoteConfigManager.getLong("batch_limit_count").toInt() }




    suspend fun saveUserAndInsMedia(
        insUser: InsUser,
        insMedia: InsMedia
    ) {
        val username = insUser.username

        // 检查本地是否已存在同名用户，不存在则插入
        userLock.withLock {
            // A lock is needed because startDownload runs one coroutine per item at the same time.
            // Without it, two items of the same new user could both miss the lookup and insert
            // that user twice.
            val existingUser = insUserRepository.findByUsername(username)

            insMedia.taskId = existingUser?.userId ?: insUserRepository.insertUser(insUser)
        }
        insMedia.downloadUrl = insMedia.items.getOrNull(0)?.downloadUrl ?: ""
        val mediaId = insMediaRepository.insertMedia(insMedia)

        val notItems = ArrayList<String>()
        val items = insMedia.items.toList()
        items.forEach { insMediaItem ->
            insMediaItem.taskId = mediaId
            insMediaRepository.insertItem(insMediaItem)
            // Collects each URL that does not begin with http, such as a local file path.
            if (!insMediaItem.downloadUrl.startsWith("http") && !insMediaItem.downloadUrl.startsWith("https")) {
                notItems.add(insMediaItem.downloadUrl)
            }
        }
        // 所有地址都不是网络地址时不提交下载
        if (notItems.size == items.size) {
            // An empty item list also returns here, since 0 equals 0. The records stay stored, but
            // nothing is enqueued.
            return
        }
        // Reloads the stored media with its user and items. If the row or its media is missing, no
        // task is queued.
        insMediaRepository.getMediaWithItems(mediaId)?.let {
            val media = it.media ?: return
            val downloadTask = DownloadTask(
                media, it.user, it.itemList,
                "Link", 120
            )
            DownloadEnqueuer.enqueue(downloadTask)
        }
    }

    /**
     * 为 [pendingItems] 中的每个条目启动一个协程，写入数据库并提交下载。
     */
    fun startDownload(context: Context, sourceUrl: String) {
        // With nothing selected, it returns before the message at the end is shown.
        if (getPendingItems().isEmpty()) return
        // 对每个选中的条目创建独立的下载任务
        val mediaItems = getPendingItems().map { wrapper ->
            wrapper.data
        }
        // Each item gets its own IO coroutine, so items are saved in parallel and finish in any
        // order.
        mediaItems.forEach { mediaItem ->
            viewModelScope.launch(Dispatchers.IO) {
                val profile = mediaItem.profile
                val userName = profile.username ?: ""
                val ownerId = profile.ownerId ?: ""
                val avatar = profile.headUrl ?: ""

                // 构造用户实体
                val insUser = InsUser(
                    avatarUri = avatar,
                    username = userName,
                    ownerId = ownerId
                )

                // 构造媒体项和媒体本体
                val mediaItems = mediaItem.items?.map {
                    // An item with an empty userName downloads avatarUrl as a photo. Otherwise
                    // userName is used as the URL and the type is video.
                    InsMediaItem(
                        downloadUrl = (if (it.userName.isNullOrEmpty()) it.avatarUrl else it.userName) ?: "",
                        bio = it.bio ?: "",
                        ownerId = userName,
                        type = if (it.userName.isNullOrEmpty()) "photo" else "video"
                    )
                } ?: emptyList()

                val meta = mediaItem.meta
                val insMedia = InsMedia(
                    ownerId = profile.username,
                    sourceUrl = sourceUrl,
                    tag = meta.tag ?: "",
                    uri = meta.uri ?: "",
                    createdAt = meta.createdAt,
                    count = mediaItems.size
                ).apply {
                    // Items are replaced only when there are any, so a count of 0 leaves whatever
                    // list InsMedia starts with.
                    if (mediaItems.isNotEmpty()) {
                        items.clear()
                        items.addAll(mediaItems)
                    }
                }

                saveUserAndInsMedia(insUser, insMedia)
            }
        }
        // This runs as soon as the coroutines are launched, before any item is saved.
        com.bumptech.glide.manager.g_2.n(context, R.string.selection_start_download)
    }

}
