package app.download2

import androidx.lifecycle.MutableLiveData
import app.download3.DownloadTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Adds and removals change the list held by downloadListFlow in place and never set a new value.
 * The copy-on-write list lets the two IO collectors change it concurrently.
 */
object DownloadHelper {

    /**
     * 下载列表
     */
     val downloadListFlow by lazy {
        val currentList = CopyOnWriteArrayList<DownloadTask>()
        MutableStateFlow(currentList)
    }


    /**
     * 加载状态
     */
     val loadingLiveData by lazy {
        MutableLiveData(false)
    }

    /**
     * 待移除任务的 Flow，收到的任务会从下载列表中删除
     */
     val currentDownloadFlow by lazy { MutableStateFlow<List<DownloadTask>?>(null) }

    /**
     * 待下载列表的 Flow，每当有新任务需要下载时，将任务放入此 Flow
     */
     val pendingDownloadFlow by lazy { MutableStateFlow<DownloadTask?>(null) }

     val filesStateFlow by lazy {
        MutableStateFlow<DownloadTask?>(null)
    }

    @JvmField
    val downloadTimesHelper = lazy { DownloadTimesHelper() }

    /** The names the callers use for the flows above. */
    @JvmField
    val filesState = filesStateFlow

    val currentDownloadState get() = currentDownloadFlow

    val pendingDownloadState get() = pendingDownloadFlow

    /**
     * A copy of the download list, set anew when a task is added or removed and when a download
     * ends (publishTaskList): the list above changes in place and never emits again, and a new
     * array is never equal to the last one, so each change reaches taskList()'s collectors.
     */
    val taskListState by lazy { MutableStateFlow(emptyArray<DownloadTask>()) }

    @JvmStatic
    fun publishTaskList() {
        taskListState.value = downloadListFlow.value.toTypedArray()
    }

    fun taskList() = taskListState

    fun downloadListFlow() = downloadListFlow

    @JvmStatic
    fun loadingLiveData() = loadingLiveData

    /** The list once a task is handed to it, and tasks whose download state changed. */
    fun taskAddedFlow() = taskListState

    fun taskUpdatedFlow() = filesStateFlow

    /**
     * 初始化：监听移除与新增任务的 Flow 并更新下载列表
     */
    init {
        // These collectors start on first access to this object and run for the life of the
        // process. A value equal to the current one is not delivered again.
        GlobalScope.launch(Dispatchers.IO) {
            // 监听需要移除的任务，从下载列表中删除
            currentDownloadFlow.collect(DownloadListFilter.instance)
        }
        GlobalScope.launch(Dispatchers.IO) {
            // 监听新任务，加入下载列表
            pendingDownloadFlow.collect(DownloadAddCollector.instance)
        }
    }

}

private class DownloadListFilter : FlowCollector<List<DownloadTask>?> {
    companion object {
        val instance by lazy {
            DownloadListFilter()
        }
    }

    /**
     * A null value is ignored. Tasks are removed by media id.
     */
    override suspend fun emit(value: List<DownloadTask>?) {
        value?.let { tasks ->
            val ids = ArrayList(tasks.map { it.igMedia.mediaId })
            val filter = IdFilter(ids)
            DownloadHelper.downloadListFlow.value.removeAll(filter)
            DownloadHelper.publishTaskList()
        }
    }

}


private class DownloadAddCollector : FlowCollector<DownloadTask?> {

    companion object {
        val instance by lazy {
            DownloadAddCollector()
        }
    }

    override suspend fun emit(value: DownloadTask?) {
        value?.let {
            DownloadHelper.downloadListFlow.value.add(it)
            DownloadHelper.publishTaskList()
        }
    }

}
