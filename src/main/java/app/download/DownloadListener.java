/*
 * Handles the end of a media download task. A failed task with a retryable error gets a fresh
 * listener and goes back into the shared scheduler's ready queue. A completed or non-retryable
 * task is written back to its matching media item, handed to a background end action and, on
 * failure, reported to analytics. The class is also the factory TaskPool uses to create per-task
 * BlockTaskInfo records, which hold one speed tracker for the whole task and one per block.
 */
package app.download;

import android.os.SystemClock;
import android.util.SparseArray;

import app.analytics.ReportParamBuilder;

import cause.EndCause;

import context.EmptyExecContext;
import context.ExecContext;
import context.Interceptor;

import dispatch.TaskScheduler;

import errors.RetryException;

import format.Concat;

import info.DownloadInfo;

import java.net.ProtocolException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import javax.net.ssl.SSLException;

import jobs.BaseJob;
import jobs.Contexts;
import jobs.DispatcherPool;
import jobs.LazyJob;
import jobs.StandaloneJob;

import kt.LazyRef;
import kt.UnitValue;

import listener.MediaDownloadListener;
import listener.TaskEndAction;

import logging.Logger;

import app.data.model.InsMediaItem;

import pool.WorkerPool;

import app.support.EventDispatcher;

import task.AppContext;
import task.DownloadTask;
import task.SpeedTracker;

import text.StringChecks;

import app.analytics2.AnalyticsHub;

import util.StringConcat;

/*=app.download.DownloadListener=*/
public final class DownloadListener implements TaskStarter.Callback, TaskPool.Factory<DownloadListener.BlockTaskInfo> {
    /*=app.download.DownloadListener.listener=*/
    public TaskListener listener;

    /*=app.download.DownloadListener.BlockTaskInfo=*/
    public static final class BlockTaskInfo extends TaskStarter.TaskInfo {
        /*=app.download.DownloadListener.BlockTaskInfo.taskTracker=*/
        public SpeedTracker taskTracker;
        /*=app.download.DownloadListener.BlockTaskInfo.blockTrackers=*/
        public SparseArray<SpeedTracker> blockTrackers;

        public BlockTaskInfo(int taskId) {
            super(taskId);
        }

        /**
         * Runs the base setup first so the block count comes from the same info. Trackers are
         * keyed by block index, e.g. three blocks give keys 0, 1 and 2.
         */
        @Override // app.download.TaskStarter.TaskInfo
        public final void setInfo(DownloadInfo downloadInfo) {
            super.setInfo(downloadInfo);
            this.taskTracker = new SpeedTracker();
            this.blockTrackers = new SparseArray<>();
            int blockCount = downloadInfo.getBlockCount();
            for (int i = 0; i < blockCount; i++) {
                this.blockTrackers.put(i, new SpeedTracker());
            }
        }
    }

    /**
     * Does nothing beyond the tracker step unless a listener is set. The listener is treated as a
     * MediaDownloadListener whose shared state holds the media items.
     */
    public final void onTaskEnd(DownloadTask task, EndCause cause, Exception exception, TaskStarter.TaskInfo info) {
        String message;
        SpeedTracker speedTracker = ((BlockTaskInfo) info).taskTracker;
        if (speedTracker != null) {
            synchronized (speedTracker) {
                SystemClock.uptimeMillis();
            }
        } else {
            new SpeedTracker();
        }
        TaskListener taskListener = this.listener;
        if (taskListener != null) {
            MediaDownloadListener mediaListener = (MediaDownloadListener) taskListener;
            EventDispatcher.checkParameter("task", task);
            EventDispatcher.checkParameter("cause", cause);
            // z marks a retry. A completed task never retries, and an SSLException always does. A
            // ProtocolException retries unless its message matches the redirect text, in which
            // case only a RetryException would. Any other exception, or none, retries only if it
            // is a RetryException.
            boolean z = true;
            if (cause != EndCause.COMPLETED) {
                if (!(exception instanceof SSLException)) {
                    if (exception instanceof ProtocolException) {
                        String message2 = exception.getMessage();
                        if (message2 != null && StringChecks.matches(message2, "Too many redirect requests", false)) {
                            z = exception instanceof RetryException;
                        }
                    } else {
                        z = exception instanceof RetryException;
                    }
                }
                if (z) {
                    // A RetryException clears the info's block list before the task is requeued.
                    if (exception instanceof RetryException) {
                        DownloadInfo taskInfo = task.getInfo();
                        if (taskInfo != null) {
                            taskInfo.blocks.clear();
                        }
                    }
                    // The retry gets a new listener over the same context and state, so the item
                    // list and finished flag carry over.
                    task.listener = new MediaDownloadListener(mediaListener.context, mediaListener.state);
                    TaskScheduler scheduler = AppContext.getInstance().scheduler;
                    // pendingEnqueues is raised before and lowered after the locked section, so it
                    // counts enqueues in flight.
                    scheduler.pendingEnqueues.incrementAndGet();
                    synchronized (scheduler) {
                        Objects.toString(task);
                        // The task is enqueued only when neither handleCompleted nor
                        // handleConflict takes it. readyTasks is re-sorted only when enqueue
                        // changed its size.
                        if (!scheduler.handleCompleted(task, null) && !scheduler.handleConflict(task, null, null)) {
                            int size = scheduler.readyTasks.size();
                            scheduler.enqueue(task);
                            if (size != scheduler.readyTasks.size()) {
                                Collections.sort(scheduler.readyTasks);
                            }
                        }
                    }
                    scheduler.pendingEnqueues.decrementAndGet();
                    // Returning here skips the end logging, the item update and the failure report
                    // for the retried attempt.
                    return;
                }
            }
            Logger.tag("DownloadListener").log(3, Concat.withNumber("item task end, endCause is: ", cause.ordinal()));
            InsMediaItem matched = null;
            // Takes the first media item whose url equals the task's url. If none matches, no item
            // is updated and no end action runs.
            Iterator it = ((Iterable) mediaListener.state.igMediaItemList).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (EventDispatcher.areEqual(task.url, ((InsMediaItem) next).url)) {
                    matched = (InsMediaItem) next;
                    break;
                }
            }
            InsMediaItem mediaItem = matched;
            if (mediaItem != null) {
                // The task's uri is stored on the item only when the shared state is marked
                // finished.
                if (mediaListener.state.finished) {
                    String uriText = task.uri.toString();
                    EventDispatcher.checkExpression("task.uri.toString()", uriText);
                    mediaItem.uri = uriText;
                }
                mediaItem.endCause = cause.ordinal();
                ExecContext background = DispatcherPool.background;
                TaskEndAction endAction = new TaskEndAction(mediaItem, mediaListener, null);
                // With these constant tests, 1 & 2 is 0, so the background context stays. 2 & 2 is
                // non-zero, so the start mode i is 1, which is not 2, and a StandaloneJob is built
                // and started with the end action.
                if ((1 & 2) != 0) {
                    background = EmptyExecContext.INSTANCE;
                }
                int i = (2 & 2) != 0 ? 1 : 0;
                ExecContext combined = Contexts.combine(EmptyExecContext.INSTANCE, background, true);
                WorkerPool fallback = DispatcherPool.fallback;
                // The fallback pool is added when the combined context is not already that pool
                // and has no Interceptor element.
                if (combined != fallback && combined.get(Interceptor.Key.INSTANCE) == null) {
                    combined = combined.plus(fallback);
                }
                if (i == 0) {
                    throw null;
                }
                BaseJob<UnitValue> job = (i != 2 ? 0 : 1) != 0 ? new LazyJob(combined, endAction) : new StandaloneJob(combined, true);
                job.start(i, job, endAction);
            }
            Logger.tag("DownloadListener").log(3, StringConcat.withText("task end exception: ", exception != null ? exception.getMessage() : null));
            String igMediaId = mediaListener.state.igMedia.mediaId;
            if (cause != EndCause.COMPLETED) {
                LazyRef analytics = AnalyticsHub.analyticsLazy;
                // Failures record the exception's cause, not the exception itself, then send an
                // ins_download_fail event carrying the media id, the url, the cause ordinal as
                // error code and the message.
                AnalyticsHub.EventLogger.recordException(exception != null ? exception.getCause() : null);
                String url = task.url;
                String errorCode = String.valueOf(cause.ordinal());
                if (exception == null) {
                    message = null;
                } else {
                    message = exception.getMessage();
                }
                ReportParamBuilder.buildRequestParamWithDefaults("ins_download_fail", igMediaId, url, errorCode, message, null, 32);
            }
        }
    }

    /*=app.download.DownloadListener.TaskListener=*/
    public interface TaskListener {
    }

    /**
     * Gives TaskPool a new, empty record for the id. Its block trackers are created only when
     * setInfo is called.
     */
    @Override
    public final BlockTaskInfo create(int id) {
        return new BlockTaskInfo(id);
    }
}
