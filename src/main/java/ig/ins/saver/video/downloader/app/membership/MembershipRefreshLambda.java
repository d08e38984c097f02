/*
 * Coroutine body that hands a ready product list to the membership guide screen. invoke makes a
 * fresh copy through create, carrying the same activity and list, then runs invokeSuspend once.
 * That passes both to onProductsLoaded and returns Unit without suspending.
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

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity$initObserver$2$1$1", f = "MembershipGuideActivity.kt", l = {}, m = "invokeSuspend")
public final class MembershipRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MembershipGuideActivity activity;
    // Held by reference and passed on unchanged; the lambda neither filters nor copies it.
    public final List<ProductWrapBean> guideList;

    public MembershipRefreshLambda(MembershipGuideActivity membershipGuideActivity, List<ProductWrapBean> list, Continuation<? super MembershipRefreshLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = membershipGuideActivity;
        this.guideList = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MembershipRefreshLambda(this.activity, this.guideList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((MembershipRefreshLambda) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the screen is touched.
        ResultKt.throwOnFailure(obj);
        // Whatever the list holds, including an empty list, goes to the screen as is.
        MembershipGuideActivity.onProductsLoaded(this.activity, this.guideList);
        return Unit.INSTANCE;
    }
}
