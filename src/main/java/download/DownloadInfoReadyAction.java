/*
 * Coroutine body that DownloadListener.infoReady launches on the IO dispatcher to record a
 * download's size and target on its media item. It finds the first item in the listener's task
 * list whose downloadUrl equals the download task's URL. It sets that item's downloadedBytes to
 * the breakpoint info's total length and its downloadLocalPath to the task's URI, then writes the
 * item through the favorite DAO. Nothing is written when no item matches.
 */
package download;

import kotlin.jvm.functions.Function2;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import app.data.model.InsMediaItem;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.liulishuo.okdownload.DownloadTask;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.listener.DownloadListener$infoReady$1", f = "DownloadListener.kt", l = {}, m = "invokeSuspend")
public final class DownloadInfoReadyAction extends SuspendLambda implements Function2<Object, Object, Object> {

    // Captured at launch; create copies this field and the two below into each new instance.
    public final DownloadListener listener;
    public final DownloadTask task;
    public final BreakpointInfo info;

    public DownloadInfoReadyAction(
            DownloadListener downloadListener,
            DownloadTask downloadTask,
            BreakpointInfo downloadInfo,
            Continuation<? super DownloadInfoReadyAction> continuation
    ) {
        super(2, (Continuation) continuation);
        this.listener = downloadListener;
        this.task = downloadTask;
        this.info = downloadInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the new continuation, with the same listener,
        // task and info.
        return (Continuation<Unit>) (Continuation) new DownloadInfoReadyAction(listener, task, info, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke creates a new instance and runs it at once, with Unit as the resumed value.
        return ((DownloadInfoReadyAction) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension points, so it runs straight through. throwOnFailure only
        // rethrows a failed resume value.
        ResultKt.throwOnFailure(obj);
        DownloadTask task = this.task;
        // areEqual accepts a null downloadUrl or task URL. The loop stops at the first match, so
        // if several items share a URL only the earliest is updated.
        Iterator iterator = ((Iterable) listener.insTask.igMediaItemList).iterator();
        Object next = null;
        while (true) {
            if (iterator.hasNext()) {
                Object next2 = iterator.next();
                if (Intrinsics.areEqual(((InsMediaItem) next2).downloadUrl, task.getUrl())) {
                    next = next2;
                    break;
                }
            } else {
                break;
            }
        }
        InsMediaItem igMediaItem = (InsMediaItem) next;
        if (igMediaItem != null) {
            igMediaItem.downloadedBytes = info.getTotalLength();
            String string = task.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(string, "task.uri.toString()");
            igMediaItem.downloadLocalPath = string;
            // The DAO write runs on the coroutine's IO thread, not on the download callback
            // thread.
            AppDatabase.FACTORY.getInstance(listener.context).getFavoriteDao().update(igMediaItem);
        }
        return Unit.INSTANCE;
    }
}
