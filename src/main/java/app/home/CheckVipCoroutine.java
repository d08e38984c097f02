/*
 * Asks the view model's billing lifecycle to query subscription purchases and then completes with
 * Unit. It has no suspension points, so the whole body runs in one invokeSuspend call. Nothing
 * here reads the query's outcome.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.LinkViewModel$checkVip$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckVipCoroutine extends SuspendLambda implements Function2 {
    public final LinkViewModel viewModel;

    public CheckVipCoroutine(LinkViewModel linkViewModel, Continuation<? super CheckVipCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckVipCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resumption is rethrown before the billing query is made.
        ResultKt.throwOnFailure(obj);
        this.viewModel.billingClientLifecycle.querySubscriptionPurchases();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new instance for the given continuation and runs its body right
        // away.
        return ((CheckVipCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
