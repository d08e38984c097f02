/*
 * Coroutine body that delivers a product list to the membership guide screen. It runs exactly as
 * MembershipRefreshLambda does and differs only in the class name in its DebugMetadata. invoke
 * builds a new instance with the same activity and list through create and runs invokeSuspend on
 * it, which returns Unit in one pass.
 */
package ig.ins.saver.video.downloader.app.membership;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.membership.ui.ProductWrapBean;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity$initObserver$1$1$1", f = "MembershipGuideActivity.kt", l = {}, m = "invokeSuspend")
public final class MembershipUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The screen that receives the list; it is carried into each instance made by create.
    public final MembershipGuideActivity activity;
    public final List<ProductWrapBean> guideList;

    public MembershipUpdateLambda(MembershipGuideActivity membershipGuideActivity, List<ProductWrapBean> list, Continuation<? super MembershipUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = membershipGuideActivity;
        this.guideList = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MembershipUpdateLambda(this.activity, this.guideList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((MembershipUpdateLambda) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before calling the screen.
        ResultKt.throwOnFailure(obj);
        // The list is passed by reference, so any later change to it by the caller is visible to
        // the screen.
        MembershipGuideActivity.onProductsLoaded(this.activity, this.guideList);
        return Unit.INSTANCE;
    }
}
