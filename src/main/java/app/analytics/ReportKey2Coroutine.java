/*
 * A two-argument suspend lambda that completes immediately with a fixed string, ignoring the scope
 * passed to it.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

// Supplies the second part of the report cipher key.
@DebugMetadata(c = "com.helper.basic.ext.report.self.ReportAesHelper$getKey2$2", f = "ReportAesHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportKey2Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReportKey2Coroutine(Continuation<? super ReportKey2Coroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReportKey2Coroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resume result. With a normal result the method returns
        // the constant straight away and never hands back the COROUTINE_SUSPENDED marker fetched
        // above.
        ResultKt.throwOnFailure(result);
        return "KEY_PART_2";
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // A fresh instance is built for every call and run at once with Unit as its resume value,
        // so repeated calls share no state.
        return new ReportKey2Coroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
