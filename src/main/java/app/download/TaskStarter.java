/*
 * Registers a fresh info record in TaskPool when a download task starts. Then, if the callback is
 * a DownloadListener with a listener set, it clears the media state's finished flag and launches
 * the start action on a background job. TaskInfo captures the download's total length and each
 * block's content length from DownloadInfo.
 */
package app.download;

import android.util.SparseArray;

import assist.ListenerAssist;

import context.EmptyExecContext;
import context.ExecContext;
import context.Interceptor;

import info.DownloadInfo;

import jobs.BaseJob;
import jobs.Contexts;
import jobs.DispatcherPool;
import jobs.LazyJob;
import jobs.StandaloneJob;

import kt.UnitValue;

import listener.MediaDownloadListener;
import listener.TaskStartAction;

import pool.WorkerPool;

import app.support.EventDispatcher;

import task.DownloadTask;

/*=app.download.TaskStarter=*/
public final class TaskStarter<T extends TaskStarter.TaskInfo> {
    /*=app.download.TaskStarter.callback=*/
    public Callback callback;
    /*=app.download.TaskStarter.listener=*/
    public Listener listener;
    /*=app.download.TaskStarter.taskPool=*/
    public final TaskPool<T> taskPool;

    public TaskStarter(ListenerAssist.ModelCreator factory) {
        taskPool = new TaskPool<>(factory);
    }

    /*=app.download.TaskStarter.TaskInfo=*/
    public static class TaskInfo implements TaskPool.Identifiable {
        /*=app.download.TaskStarter.TaskInfo.blockLengths=*/
        public SparseArray<Long> blockLengths;
        /*=app.download.TaskStarter.TaskInfo.info=*/
        public DownloadInfo info;
        /*=app.download.TaskStarter.TaskInfo.length=*/
        public long length;
        /*=app.download.TaskStarter.TaskInfo.taskId=*/
        public final int taskId;

        public TaskInfo(int taskId) {
            this.taskId = taskId;
        }

        /**
         * Lengths are keyed by block index, e.g. two blocks of 100 and 50 bytes give {0:100,
         * 1:50}, and length holds the info's total.
         */
        public void setInfo(DownloadInfo download) {
            info = download;
            length = info.getTotalLength();
            SparseArray<Long> lengths = new SparseArray<>();
            int blockCount = download.getBlockCount();
            for (int i = 0; i < blockCount; i++) {
                lengths.put(i, download.getBlock(i).getContentLength());
            }
            blockLengths = lengths;
        }

        /*=app.download.TaskStarter.TaskInfo.getId=*/
        @Override
        public final int getId() {
            return taskId;
        }
    }

    public final void start(DownloadTask task, DownloadInfo info) {
        TaskPool<T> taskPool2 = taskPool;
        // A new record is built on every start, before the lock is taken.
        DownloadListener.BlockTaskInfo taskInfo2 = taskPool2.factory.create(task.id);
        synchronized (taskPool2) {
            // The first record goes into the fast slot. While that slot is taken, later records go
            // into the array by task id, replacing any with the same id.
            if (taskPool2.fastTask == null) {
                taskPool2.fastTask = (T) taskInfo2;
            } else {
                taskPool2.tasks.put(task.id, (T) taskInfo2);
            }
            // Info is filled in while still holding the pool lock, so get and take never see a
            // registered record without its lengths.
            if (info != null) {
                taskInfo2.setInfo(info);
            }
        }
        Callback callback2 = this.callback;
        if (callback2 != null) {
            // The callback is treated as a DownloadListener, and nothing beyond registration
            // happens unless its listener is set.
            DownloadListener.TaskListener taskListener = ((DownloadListener) callback2).listener;
            if (taskListener != null) {
                MediaDownloadListener mediaListener = (MediaDownloadListener) taskListener;
                EventDispatcher.checkParameter("info", info);
                EventDispatcher.checkParameter("model", taskInfo2);
                // Resets the shared finished flag, which DownloadListener checks before storing a
                // task's uri when the task ends.
                mediaListener.state.finished = false;
                TaskStartAction startAction = new TaskStartAction(mediaListener, task, info, null);
                ExecContext background = DispatcherPool.background;
                // 2 & 1 is 0, so the background context is used. 2 & 2 is non-zero, so i is 1, and
                // a StandaloneJob is built and started with the start action.
                ExecContext startContext = (2 & 1) != 0 ? EmptyExecContext.INSTANCE : background;
                int i = (2 & 2) != 0 ? 1 : 0;
                ExecContext combined = Contexts.combine(EmptyExecContext.INSTANCE, startContext, true);
                WorkerPool fallback = DispatcherPool.fallback;
                if (combined != fallback && combined.get(Interceptor.Key.INSTANCE) == null) {
                    combined = combined.plus(fallback);
                }
                if (i == 0) {
                    throw null;
                }
                BaseJob<UnitValue> job = (i != 2 ? 0 : 1) != 0 ? new LazyJob(combined, startAction) : new StandaloneJob(combined, true);
                job.start(i, job, startAction);
            }
        }
    }

    /*=app.download.TaskStarter.Callback=*/
    public interface Callback {
    }

    /*=app.download.TaskStarter.Listener=*/
    public interface Listener {
    }
}
