/*
 * Sets up the OkDownload engine once and maps a download task to a single status code. The
 * constructor installs a process-wide OkDownload instance with URL-connection and Uri
 * output-stream factories. TaskStatusResolver combines the media record's flag, its items'
 * progress values and OkDownload's status for each download task into one of the codes 1, 2, 3 or
 * 5. resolveBatchStatus applies the same item rules to a stored media-with-items pair without
 * asking OkDownload.
 */
package ig.ins.saver.video.downloader.app.download;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import app.data.model.InsMediaItem;
import app.data.model.InsMediaWithItems;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection;
import com.liulishuo.okdownload.core.file.DownloadUriOutputStream;

import app.download3.DownloadTask;

/**
 * 下载任务管理器
 */

public final class DownloadManager {

    /**
     * Shared instance slot; it is volatile so that a write made on one thread is seen by readers
     * on others.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DownloadManager instance;
    public final Context context;

    /**
     * Both resolver methods are static, so this instance holds no state.
     */
    public static final TaskStatusResolver resolver = new TaskStatusResolver();

    public DownloadManager(Context context) {
        this.context = context;
        // 初始化下载系统
        OkDownload.Builder builder = new OkDownload.Builder(context);
        builder.connectionFactory(new DownloadUrlConnection.Factory());
        builder.outputStreamFactory(new DownloadUriOutputStream.Factory());
        // A failure to install the singleton is printed and swallowed, so construction still
        // completes.
        try {
            OkDownload.setSingletonInstance(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class TaskStatusResolver {
        // 综合 InsMedia status 与下载状态，决定最终的状态
        // 如果 InsMedia status 为 0，则以此为准
        public static int resolveTaskStatus(DownloadTask task) {
            // A null task reports 5, the same code as an empty item list or a list with every item
            // at 1.
            if (task == null) {
                return 5;
            }

            // 检查 InsMedia status
            if (task.igMedia.downloadStatus == 0) {
                // A media flag of 0 wins over every item and task state checked below.
                return 3;
            }

            DownloadContext downloadInfo = task.downloadInfo;
            com.liulishuo.okdownload.DownloadTask[] tasks = downloadInfo != null ? downloadInfo.getTasks() : null;

            // A missing context, a null array and an empty array are all handled the same way.
            boolean noDownloadTasks = tasks == null || tasks.length == 0;

            if (noDownloadTasks) { // 无下载任务时，检查 media item 状态
                List<InsMediaItem> igMediaItems = task.igMediaItemList;
                if (igMediaItems.isEmpty()) {
                    return 5;
                }

                // 一条 InsMedia 对应多个 media item
                // 所以判断规则为：
                // 1）全部为 0，返回 3
                // 2）全部为 1，返回 5
                // 3）其余情况，返回 1

                int successCount = 0;
                int failCount = 0;

                // Items whose progress is null count toward neither tally. A list like [0, 0,
                // null] is therefore neither all 0 nor all 1, and returns 1.
                for (InsMediaItem item : igMediaItems) {
                    if (item.downloadProgress != null && item.downloadProgress == 0) {
                        successCount++;
                    } else if (item.downloadProgress != null && item.downloadProgress == 1) {
                        failCount++;
                    }
                }

                if (successCount == igMediaItems.size()) {
                    return 3;
                }

                if (failCount == igMediaItems.size()) {
                    return 5;
                }

                // 其余情况
                return 1;

            }

            // 有下载任务时，检查各任务的下载状态
            // 只要有任一任务仍在调度器的队列中，直接返回该状态
            int success = 0;

            if (downloadInfo != null) {
                com.liulishuo.okdownload.DownloadTask[] downloadTasks = downloadInfo.getTasks();
                if (downloadTasks != null) {
                    for (com.liulishuo.okdownload.DownloadTask downloadTask : downloadTasks) {
                        // Starts as the status ordinal plus one. The checks below only override
                        // it, to 1 for pending or 2 for running, so any other state keeps that
                        // value.
                        int status = StatusUtil.getStatus(downloadTask).ordinal() + 1;
                        // 已完成的任务不再检查队列
                        if (status == 3) {
                            status = 3;
                        } else {
                            // Waiting in the dispatcher's ready queue, not canceled.
                            boolean inFirstQueue = StatusUtil.getStatus(downloadTask) == StatusUtil.Status.PENDING;
                            // A match in the ready queue reports 1, ahead of a running call.
                            if (inFirstQueue) {
                                status = 1;
                            } else {
                                // Running as an async or a sync call.
                                boolean inOtherQueues = StatusUtil.getStatus(downloadTask) == StatusUtil.Status.RUNNING;
                                if (inOtherQueues) {
                                    status = 2;
                                }
                            }
                        }
                        // The first task found in a queue decides the result, and later tasks are
                        // not examined. For example, tasks [done, running, pending] return 2.
                        if (status == 2 || status == 1) {
                            return status;
                        }

                        // Only code 3 adds to the tally; other codes neither count nor stop the
                        // loop.
                        if (status == 3) {
                            success++;
                        }
                    }
                }
            }

            // Reached only when no task was pending or running. One finished task is enough for 3,
            // so codes [3, 4] give 3 while [4, 5] give 5.
            if (success > 0) {
                return 3;
            }

            // 未知
            return 5;
        }

        /**
         * Uses the same rules as the no-task branch of resolveTaskStatus, applied to a media
         * record and its item list; download task state is never consulted.
         */
        public static int resolveBatchStatus(InsMediaWithItems state) {
            if (state == null) {
                return 5;
            }

            // 检查 InsMedia status
            if (state.media.downloadStatus == 0) {
                return 3;
            }

            List<InsMediaItem> igMediaItems = state.itemList;
            if (igMediaItems.isEmpty()) {
                return 5;
            }

            // 一条 InsMedia 对应多个 media item
            // 所以判断规则为：
            // 1）全部为 0，返回 3
            // 2）全部为 1，返回 5
            // 3）其余情况，返回 1

            int successCount = 0;
            int failCount = 0;

            // Example: progress values [0, 1] give successCount 1 and failCount 1. Neither matches
            // the size of 2, so the result is 1.
            for (InsMediaItem item : igMediaItems) {
                if (item.downloadProgress != null && item.downloadProgress == 0) {
                    successCount++;
                } else if (item.downloadProgress != null && item.downloadProgress == 1) {
                    failCount++;
                }
            }

            if (successCount == igMediaItems.size()) {
                return 3;
            }

            if (failCount == igMediaItems.size()) {
                return 5;
            }

            // 其余情况
            return 1;
        }

    }

}
