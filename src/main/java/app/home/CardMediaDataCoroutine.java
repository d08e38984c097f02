/*
 * Looks up the stored media for the link the view model parsed most recently. It reads the current
 * DownloadTask from the parsed-result flow and, if that task carries an InsMedia, asks the media
 * DAO for that media with its items by mediaId. It has no suspension points, so it finishes in one
 * invokeSuspend call. Each invoke builds a fresh instance bound to the caller's continuation.
 */
package app.home;

import app.download3.DownloadTask;
import app.data.model.InsMedia;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.LinkViewModel$getHomeCardMediaData$2", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CardMediaDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkViewModel viewModel;

    public CardMediaDataCoroutine(LinkViewModel linkViewModel, Continuation<? super CardMediaDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CardMediaDataCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        LinkViewModel linkViewModel = this.viewModel;
        InsMedia insMedia = null;
        // getValue reads the flow's current value without waiting. Null means nothing has been
        // parsed yet.
        DownloadTask downloadTask = (DownloadTask) linkViewModel.getParsedResultFlow().getValue();
        // Returns null when either the task or its igMedia is missing. The assignment inside the
        // condition captures igMedia for the query below.
        if (!(downloadTask == null || (insMedia = downloadTask.igMedia) == null)) {
            // The DAO query runs synchronously on the thread executing this coroutine, and its
            // result becomes the coroutine's result.
            return linkViewModel.getInsMediaRepository().mediaDao.getMediaWithItems(insMedia.mediaId);
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance for the given scope and continuation and runs its body
        // immediately.
        return ((CardMediaDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
