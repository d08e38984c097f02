/*
 * Coroutine body for InsMediaViewModel.fetchInsMediaWithItemsById. It reads the post with the
 * given id and its items through the view model's repository DAO, then posts the result to
 * mutableMedia, which the view model also exposes as media. It has no suspension point, so one
 * invokeSuspend call runs it to the end. invoke builds a fresh copy with create and starts it.
 */
package app.vms;

import app.data.model.InsMediaWithItems;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.vms.InsMediaViewModel$fetchInsMediaWithItemsById$1", f = "IGMediaViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchInsMediaWithItemsSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object > {
    public final InsMediaViewModel viewModel;
    public final long mediaId;


    public FetchInsMediaWithItemsSuspend(InsMediaViewModel InsMediaViewModel, long mediaId,Continuation<? super FetchInsMediaWithItemsSuspend> completion) {
        super(2, (Continuation) completion);
        this.viewModel = InsMediaViewModel;
        this.mediaId = mediaId;
    }

    @Override
    public final Continuation<Unit> create( Object value, Continuation<?> completion) {
        // Each start gets its own instance, bound to the new completion and carrying the same view
        // model and id.
        return (Continuation<Unit>) (Continuation) new FetchInsMediaWithItemsSuspend(this.viewModel,mediaId, (Continuation<? super FetchInsMediaWithItemsSuspend>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        InsMediaWithItems data = this.viewModel.insMediaRepository.mediaDao.getMediaWithItems(mediaId);
        // postValue rather than setValue, because the body runs on the IO dispatcher, not the main
        // thread.
        this.viewModel.mutableMedia.postValue(data);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke( CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((FetchInsMediaWithItemsSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
