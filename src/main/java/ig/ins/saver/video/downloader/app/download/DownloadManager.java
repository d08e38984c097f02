package ig.ins.saver.video.downloader.app.download;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import app.data.model.InsMediaItem;
import media.ParserState;

import pe.d_2;
import pe.f_2;
import pe.j_2;

import task.DownloadTask;

import te.b_2;

import ue.e_2;

import xe.g_2;

/**
 * 下载任务管理器
 */

public final class DownloadManager {

    /**
     * The lint warning is suppressed because this static field holds a Context for as long as the
     * process lives. Volatile makes an instance assigned on one thread visible to reads on other
     * threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DownloadManager instance;
    public final Context context;

    public static final TaskStatusResolver resolver = new TaskStatusResolver();

    public DownloadManager(Context context) {
        this.context = context;
        // 初始化下载系统
        f_2.a_2 builder = new f_2.a_2(context);
        builder.d = new b_2.a_2();
        builder.e = new g_2();
        // Any exception from the setup call is printed and swallowed, so the constructor always
        // returns even if setup did not finish.
        try {
            f_2.a(builder.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both resolvers return only 1, 2, 3 or 5. 5 covers null input, empty lists and the unknown
     * case.
     */
    public static final class TaskStatusResolver {
        // 综合 InsMedia status 与下载状态，决定最终的状态
        // 如果 InsMedia status 为 0，则以此为准
        public static int resolveTaskStatus(DownloadTask task) {
            if (task == null) {
                return 5;
            }

            // 检查 InsMedia status
            if (task.igMedia.status == 0) {
                return 3;
            }

            pe.a_2 downloadInfo = task.downloadInfo;
            d_2[] tasks = downloadInfo != null ? downloadInfo.a : null;

            boolean noDownloadTasks = tasks == null || tasks.length == 0;

            if (noDownloadTasks) { // 无下载任务时，检查 media item 状态
                List<InsMediaItem> igMediaItems = task.igMediaItemList;
                // igMediaItemList must not be null here. An empty list returns 5.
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

                for (InsMediaItem item : igMediaItems) {
                    // Null progress, or any value other than 0 or 1, counts toward neither total.
                    // For example, progress [0, 0, null] gives 2 of 3 and returns 1.
                    if (item.downloadProgress != null && item.downloadProgress == 0) {
                        successCount++;
                    } else if (item.downloadProgress != null && item.downloadProgress == 1) {
                        failCount++;
                    }
                }

                // This check comes after the empty-list return. Otherwise an empty list would
                // match both counts (0 == 0) and return 3.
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
                d_2[] downloadTasks = downloadInfo.a;
                if (downloadTasks != null) {
                    for (d_2 downloadTask : downloadTasks) {
                        int status = j_2.a(downloadTask);
                        // 已完成的任务不再检查队列
                        if (status == 3) {
                            status = 3;
                        } else {
                            e_2 dispatcher = f_2.b().a;
                            boolean inFirstQueue = false;
                            // The dispatcher lock is held while scanning b. Entries with E set
                            // never count as a match.
                            synchronized (dispatcher) {
                                for (ve.e_2 queued : dispatcher.b) {
                                    if (!queued.E && queued.A.equals(downloadTask)) {
                                        inFirstQueue = true;
                                        break;
                                    }
                                }
                            }
                            // A match in b reports 1, ahead of any match in d or c.
                            if (inFirstQueue) {
                                status = 1;
                            } else {
                                boolean inOtherQueues = false;
                                // d and c are scanned under one lock, so neither queue changes
                                // between the two scans.
                                synchronized (dispatcher) {
                                    for (ve.e_2 queued : dispatcher.d) {
                                        if (!queued.E && queued.A.equals(downloadTask)) {
                                            inOtherQueues = true;
                                            break;
                                        }
                                    }
                                    if (!inOtherQueues) {
                                        for (ve.e_2 queued : dispatcher.c) {
                                            if (!queued.E && queued.A.equals(downloadTask)) {
                                                inOtherQueues = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (inOtherQueues) {
                                    status = 2;
                                }
                            }
                        }
                        // The first task found in a queue decides the result, and later tasks are
                        // not examined. For example, tasks [done, in d, in b] return 2.
                        if (status == 2 || status == 1) {
                            return status;
                        }

                        if (status == 3) {
                            success++;
                        }
                    }
                }
            }

            // A single finished task is enough when no task is queued. For example, [done, not
            // queued] returns 3.
            if (success > 0) {
                return 3;
            }

            // 未知
            return 5;
        }

        /**
         * Uses the same item rules as the no-task branch above, but never checks download queues.
         * itemList must not be null.
         */
        public static int resolveBatchStatus(ParserState state) {
            if (state == null) {
                return 5;
            }

            // 检查 InsMedia status
            if (state.media.status == 0) {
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
