/*
 * Carries a one-shot debug action as a coroutine body. invoke makes a fresh copy through create,
 * bound to the same activity, and runs invokeSuspend on it once. The body never suspends, so the
 * write and the follow-up call both finish inside that single call, which then returns Unit.
 */
package ig.ins.saver.video.downloader.app.debug;

import app.support.k_2;

import fensadex.FensaDex;
import fensadex.FensaDexDao;

import ig.ins.saver.video.downloader.app.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for a debug action. It inserts a FensaDex for today's date with the value 5,
 * then refreshes the subscription state.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.dt.DebugActivity$initListener$4$1", f = "DebugActivity.kt", l = {}, m = "invokeSuspend")
public final class DebugFlushLambda extends SuspendLambda implements Function2 {
    // Captured at construction and handed to every copy made by create, so the follow-up call
    // reaches the screen that launched the action.
    public final DebugActivity activity;

    public DebugFlushLambda(DebugActivity debugActivity, Continuation<? super DebugFlushLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = debugActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DebugFlushLambda(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // create ignores the scope value, so this cast only checks its type.
        return ((DebugFlushLambda) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before anything is written.
        ResultKt.throwOnFailure(obj);
        // 拿到当前日期字符串
        String timeTag = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        FensaDexDao value = App.Companion.getInstance().cacheLazy.getValue();
        k_2.e("timeTag", timeTag);
        // Running the action twice on one day calls insert twice with the same date key; what that
        // does is up to the DAO.
        value.insert(new FensaDex(timeTag, 5));

        // Runs after the insert so the refreshed state can see the new record.
        DebugActivity.access$syncSubscriptionState(this.activity);
        return Unit.INSTANCE;
    }
}
