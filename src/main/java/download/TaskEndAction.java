/*
 * Coroutine body that DownloadListener.taskEnd launches on the IO dispatcher to save one media
 * item after its download ends. It logs the item's mediaId and downloadProgress, which taskEnd has
 * just set to the EndCause ordinal. It then updates the item through the favorite DAO, reached
 * from the listener's context.
 */
package download;

import kotlin.jvm.functions.Function2;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import app.data.model.InsMediaItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.LogDispatcher;
import logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.listener.DownloadListener$taskEnd$2$1", f = "DownloadListener.kt", l = {}, m = "invokeSuspend")
public final class TaskEndAction extends SuspendLambda implements Function2<Object, Object, Object> {

    // The media item itself, not a download task. taskEnd has already set its progress and, for a
    // finished task, its local path.
    public final InsMediaItem task;
    // Used only for its context, to reach the database.
    public final DownloadListener listener;

    public TaskEndAction(
            InsMediaItem igMediaItem,
            DownloadListener downloadListener,
            Continuation<? super TaskEndAction> continuation
    ) {
        super(2, (Continuation) continuation);
        this.task = igMediaItem;
        this.listener = downloadListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance for each start, carrying the same item and listener.
        return (Continuation<Unit>) (Continuation) new TaskEndAction(this.task, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TaskEndAction) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension points, so the log and the update run in one pass.
        ResultKt.throwOnFailure(obj);
        LogDispatcher withTag = Logger.tag("DownloadListener");
        InsMediaItem igMediaItem = this.task;
        withTag.logFormatted("item task end, update id is: " + igMediaItem.mediaId + ", endCause is: " + igMediaItem.downloadProgress);
        AppDatabase.FACTORY.getInstance(this.listener.context).getFavoriteDao().update(igMediaItem);
        return Unit.INSTANCE;
    }
}
