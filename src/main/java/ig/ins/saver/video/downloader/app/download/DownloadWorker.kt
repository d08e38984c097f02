/*
 * Turns one queued download task into an okdownload queue inside a WorkManager job. For each media
 * item it picks a target Uri: the existing local file, or a newly named file from ContentUriCache,
 * external storage or the app cache. It then builds one okdownload task for each item that
 * received a Uri. The tasks are bound into a DownloadContext with a DownloadCompleteHandler
 * wrapped in TaskListenerAdapter as its queue listener. The context is stored on the task, started
 * with a per-task progress listener, and the entry is dropped from
 * DownloadEnqueuer.pendingDownloads, which the enqueuer must fill under the "src" key before
 * scheduling.
 */
package ig.ins.saver.video.downloader.app.download

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.webkit.URLUtil

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.task.TaskListenerAdapter

import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker

import com.liulishuo.okdownload.DownloadContext

import app.download3.DownloadTask

import app.instagram.InstagramLinks

import logging.Logger

import app.download2.DownloadCompleteHandler
import app.download2.DownloadEnqueuer

import app.support.FileHelper

import download.DownloadListener as TaskProgressListener

import storage.ContentUriCache

import java.io.File

/**
 * Looks up the task by the "src" input, builds one fetch task per media item and hands them to the
 * dispatcher; returns Result.success() on every path, even when no task is found.
 */
class DownloadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): ListenableWorker.Result {
        val srcKey = inputData.getString("src")
        // A missing key, or an entry that is not the app's own DownloadTask, gives null, and the
        // worker does nothing; okdownload's task type is written fully qualified below to keep the
        // two apart.
        val task = DownloadEnqueuer.pendingDownloads[srcKey] as? DownloadTask
        task?.let { task ->
            val downloadManager = DownloadManager.instance ?: synchronized(DownloadManager::class.java) {
                DownloadManager.instance ?: DownloadManager(applicationContext.applicationContext).also {
                    DownloadManager.instance = it
                }
            }
            val src = task.igMedia.sourceUrl
            val site = InstagramLinks.LinkParser.typeLabel(src)
            // Both trackers log start_download before any file work, so the event is recorded even
            // if no item gets a destination.
            AnalyticsHub.logEvent(bundleOf("site" to site, "islink" to src), "start_download")
            ThinkingTracker.track("start_download", mapOf("site" to site, "islink" to src))
            val minCallbackInterval: Int? = 1500
            val taskList = arrayListOf<com.liulishuo.okdownload.DownloadTask>()
            // With no mediaInfo the name is empty, so file names start with an underscore.
            val name = task.mediaInfo?.fullName ?: ""

            task.igMediaItemList.forEachIndexed { _, media ->
                var downloadLocalDest: Uri? = null
                val downloadLocalPath = media.downloadLocalPath

                // 检查本地文件是否存在
                if (!FileHelper.exists(downloadManager.context, downloadLocalPath)) {
                    val mediaType = media.insType
                    // Example: name "abc", elapsedRealtime 123456 and type "video" give
                    // "abc_123456.mp4"; "photo" gives ".jpg", and any other type gets no
                    // extension.
                    var downloadFileName = "${name}_${SystemClock.elapsedRealtime()}"

                    if (mediaType == "video") {
                        downloadFileName = downloadFileName + ".mp4"
                    } else if (mediaType == "photo") {
                        downloadFileName = downloadFileName + ".jpg"
                    }

                    // Android 10 and later: ContentUriCache is tried first, and any exception is
                    // ignored. A null result falls back to a file Uri in the external cache
                    // directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            downloadLocalDest = ContentUriCache.createUri(downloadManager.context, downloadFileName, mediaType)
                        } catch (e: Exception) {
                            // ignore
                        }

                        if (downloadLocalDest == null) {
                            val cacheDir = downloadManager.context.externalCacheDir?.absoluteFile
                            downloadLocalDest = Uri.fromFile(File(cacheDir, downloadFileName))
                        }
                    } else {
                        // Android 10 以下：优先外部存储目录，否则使用缓存目录
                        val externalStorageState = Environment.getExternalStorageState()
                        // Storage counts as usable when it is mounted or the primary external
                        // storage is not removable.
                        val sdCardExist = Environment.MEDIA_MOUNTED.equals(externalStorageState) || !Environment.isExternalStorageRemovable()
                        val hasPermission = ContextCompat.checkSelfPermission(downloadManager.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        // The public subfolder is used only with usable storage,
                        // WRITE_EXTERNAL_STORAGE granted, and the folder either already existing
                        // or mkdirs succeeding; otherwise the result is null and the cache
                        // fallback below applies.
                        val externalStorageDirectory = if (sdCardExist && hasPermission) {
                            var cacheDir: File? = null
                            @Suppress("DEPRECATION")
                            val dir = Environment.getExternalStorageDirectory()
                            if (dir != null) {
                                val rootDir = File(dir, "InstaSaver")
                                if (!rootDir.exists()) {
                                    if (rootDir.mkdirs()) {
                                        cacheDir = rootDir
                                    }
                                } else {
                                    cacheDir = rootDir
                                }
                            }
                            cacheDir
                        } else {
                            null
                        }

                        // Fallback: the app's external cache directory if its path is non-empty,
                        // else a path built by hand under Android/data/<package>/cache, with the
                        // same subfolder created inside either one.
                        val finalCacheDir = if (externalStorageDirectory == null) {
                            var cacheDir: File?
                            if ((downloadManager.context.externalCacheDir?.absolutePath?.isNotEmpty() ?: false)) {
                                cacheDir = downloadManager.context.externalCacheDir
                            }else{
                                // 路径为：外部存储/Android/data/包名/cache/
                                val path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + downloadManager.context.getPackageName() + "/cache/";
                                cacheDir = File(path)
                            }

                            cacheDir = File(cacheDir, "InstaSaver")
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs()
                            }
                            cacheDir
                        } else {
                            externalStorageDirectory
                        }

                        downloadLocalDest = Uri.fromFile(File(finalCacheDir, downloadFileName))
                    }
                } else {
                    // 本地文件已存在，直接使用其路径
                    downloadLocalDest = if (downloadLocalPath.isNullOrEmpty()) {
                        null
                    } else if (URLUtil.isContentUrl(downloadLocalPath) || URLUtil.isFileUrl(downloadLocalPath)) {
                        Uri.parse(downloadLocalPath)
                    } else {
                        Uri.fromFile(File(downloadLocalPath))
                    }
                }

                // Items left with a null destination are skipped, so taskList can be shorter than
                // igMediaItemList while keeping item order.
                downloadLocalDest?.let {
                    val downloadUrl = media.downloadUrl
                    val taskBuilder = com.liulishuo.okdownload.DownloadTask.Builder(
                        downloadUrl,
                        it
                    )
                    taskBuilder.setMinIntervalMillisCallbackProcess(1000)
                    // A single connection per file, and a task whose target is already complete
                    // passes without downloading again.
                    taskBuilder.setPassIfAlreadyCompleted(true)
                    taskBuilder.setConnectionCount(1)

                    // minCallbackInterval is 1500 here, so this call comes last, and 1500 ms is
                    // the progress-callback interval the built task keeps.
                    if (minCallbackInterval != null) {
                        taskBuilder.setMinIntervalMillisCallbackProcess(minCallbackInterval)
                    }

                    taskList.add(
                        taskBuilder.build()
                    )
                }
            }

            val listener = DownloadCompleteHandler(downloadManager, task)
            val c = TaskListenerAdapter(null, listener)
            val taskArray = taskList.toTypedArray()
            // commit() turns the QueueSet into a DownloadContext builder; tasks are bound in
            // taskArray order before the queue listener is set and the context is built.
            val pendingTasks = DownloadContext.QueueSet().commit().also { builder ->
                taskArray.forEach { builder.bindSetTask(it) }
            }.setListener(c).build()

            // Stored on the task before start, so the running context is reachable from the task
            // while downloads proceed.
            task.downloadInfo = pendingTasks

            // This per-task listener goes to start, separate from the queue listener c set on the
            // context above.
            val contextListener = TaskProgressListener(
                downloadManager.context,
                task
            )
            SystemClock.uptimeMillis()
            Logger.tag("DownloadContextTT").logFormatted("start false contextListener: " + c + " listener: " + contextListener)

            // 合并监听器：任务进度监听 + 队列监听; the dispatcher skips completed or conflicting
            // tasks and runs the rest in parallel.
            pendingTasks.start(contextListener, false)
            SystemClock.uptimeMillis()
            // Removed right after start returns, so a later run with the same key finds no task
            // and does no work.
            DownloadEnqueuer.pendingDownloads.remove(srcKey)
        }
        return ListenableWorker.Result.success()
    }
}
