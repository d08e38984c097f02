/*
 * Connects OkDownload's DownloadContextListener to two Kotlin callbacks. Each task end passes its
 * context, task, cause, exception and int to the optional Function5. The end of the whole queue
 * goes to the DownloadCompleteHandler.
 */
package app.task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

import app.download2.DownloadCompleteHandler;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import kotlin.Unit;

public final class TaskListenerAdapter implements DownloadContextListener {
    public final Function1<? super DownloadContext, ?> $completionCallback;
    public final Function5<DownloadContext, DownloadTask, EndCause, Exception, Integer, Unit> $errorCallback;

    /**
     * The arguments arrive in the opposite order to the fields. errorCallback may be null, but the
     * handler is called without a check.
     */
    public TaskListenerAdapter(Function5 errorCallback, DownloadCompleteHandler downloadCompleteHandler) {
        this.$completionCallback = downloadCompleteHandler;
        this.$errorCallback = errorCallback;
    }

    @Override
    public final void taskEnd(DownloadContext downloadQueue, DownloadTask downloadTask, EndCause cause, Exception exc, int i) {
        Intrinsics.checkNotNullParameter(downloadQueue, "context");
        Intrinsics.checkNotNullParameter(downloadTask, "task");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Function5<DownloadContext, DownloadTask, EndCause, Exception, Integer, Unit> callback = this.$errorCallback;
        // This callback runs for every task end, whatever the cause. When it is null, task ends
        // are silently ignored.
        if (callback != null) {
            callback.invoke(downloadQueue, downloadTask, cause, exc, i);
        }
    }

    @Override
    public final void queueEnd(DownloadContext downloadQueue) {
        Intrinsics.checkNotNullParameter(downloadQueue, "context");
        // A null completion handler would throw a NullPointerException here, when the queue ends.
        this.$completionCallback.invoke(downloadQueue);
    }
}
