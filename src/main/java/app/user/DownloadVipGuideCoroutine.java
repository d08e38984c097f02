/*
 * Coroutine body that VipGuideDialog runs with a vip flag captured at creation. When the flag is
 * true, it calls the dialog's next-step method, the same one DownloadAdCallback uses. When the
 * flag is false, it does nothing. There are no suspension points, so invokeSuspend runs to
 * completion in one call.
 */
package app.user;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.user.DownloadAndVipGuideDialog$initObserve$1$1$1", f = "DownloadAndVipGuideDialog.kt", l = {}, m = "invokeSuspend")
public final class DownloadVipGuideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipGuideDialog dialog;
    public final boolean isVip;

    public DownloadVipGuideCoroutine(VipGuideDialog vipGuideDialog, boolean z, Continuation<? super DownloadVipGuideCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = vipGuideDialog;
        this.isVip = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh instance carrying the same dialog and flag, so each launch runs
        // with its own continuation.
        return (Continuation<Unit>) (Continuation) new DownloadVipGuideCoroutine(this.dialog, this.isVip, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke is the entry the coroutine machinery calls with the scope and continuation. The
        // scope is only cast, never read.
        return ((DownloadVipGuideCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before the dialog
        // is touched.
        ResultKt.throwOnFailure(obj);
        int i = VipGuideDialog.DEFAULT_INDEX;
        VipGuideDialog vipGuideDialog = this.dialog;
        boolean z = this.isVip;
        if (!z) {
            vipGuideDialog.getClass();
        } else {
            vipGuideDialog.openInstagramProfile();
        }
        return Unit.INSTANCE;
    }
}
