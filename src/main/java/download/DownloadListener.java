package download;

import android.content.Context;

import app.analytics2.AnalyticsHub;
import app.data.model.InsMediaItem;
import app.download3.DownloadTask;

import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.RetryException;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import logging.Logger;

/**
 * Download callbacks tied to one app task; the coroutine actions match tasks against its
 * igMediaItemList.
 */
public final class DownloadListener extends DownloadListener4WithSpeed {

    public final DownloadTask insTask;

    /**
     * Used by the coroutine actions to open the database.
     */
    public final Context context;

    /** Retries of this task so far; a retry's listener carries the count on. */
    int retries;

    public DownloadListener(Context context, DownloadTask insTask) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(insTask, "insTask");
        this.context = context;
        this.insTask = insTask;
    }

    @Override
    public final void connectEnd(com.liulishuo.okdownload.DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(responseHeaderFields, "responseHeaderFields");
    }

    @Override
    public final void taskStart(com.liulishuo.okdownload.DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
    }


    @Override
    public final void connectStart(com.liulishuo.okdownload.DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(requestHeaderFields, "requestHeaderFields");
    }

    /**
     * A start after a retry is not treated as finished; the item takes its total length and local
     * path on a background thread.
     */
    @Override
    public final void infoReady(com.liulishuo.okdownload.DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        insTask.finished = false;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadInfoReadyAction(this, task, info, null));
    }

    @Override
    public final void progressBlock(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
    }

    /**
     * The task's downloaded length, which its progress is computed from.
     */
    @Override
    public final void progress(com.liulishuo.okdownload.DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        insTask.downloadedLength = currentOffset;
    }

    @Override
    public final void blockEnd(com.liulishuo.okdownload.DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
    }

    /**
     * Retries, up to three times, on an SSLException, a RetryException, or a ProtocolException other
     * than too many redirects; otherwise saves the end cause on the matching item and records a
     * failure's cause, or the failure itself when it has none.
     */
    @Override
    public final void taskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception exception, SpeedCalculator taskSpeed) {
        if (cause != EndCause.COMPLETED && retries < 3 && (exception instanceof SSLException || exception instanceof RetryException
                || (exception instanceof ProtocolException && !String.valueOf(exception.getMessage()).contains("Too many redirect requests")))) {
            if (exception instanceof RetryException && task.getInfo() != null) {
                task.getInfo().resetBlockInfos();
            }
            DownloadListener retry = new DownloadListener(context, insTask);
            retry.retries = retries + 1;
            task.enqueue(retry);
            return;
        }
        Logger.tag("DownloadListener").logFormatted("item task end, endCause is: " + cause.ordinal());
        for (InsMediaItem mediaItem : insTask.igMediaItemList) {
            if (Intrinsics.areEqual(task.getUrl(), mediaItem.downloadUrl)) {
                if (insTask.finished) {
                    mediaItem.downloadLocalPath = task.getUri().toString();
                }
                mediaItem.downloadProgress = cause.ordinal();
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TaskEndAction(mediaItem, this, null));
                break;
            }
        }
        // The copy in app/download also builds an "ins_download_fail" report param here, but never
        // sends it.
        if (cause != EndCause.COMPLETED) {
            AnalyticsHub.EventLogger.recordException(exception != null && exception.getCause() != null ? exception.getCause() : exception);
        }
    }
}
