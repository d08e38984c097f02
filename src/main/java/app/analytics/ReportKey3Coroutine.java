/*
 * A two-argument suspend lambda that returns a fixed string at once, without suspending and
 * without using the scope it receives.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

// Supplies the third part of the report cipher key.
@DebugMetadata(c = "com.helper.basic.ext.report.self.ReportAesHelper$getKey3$2", f = "ReportAesHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportKey3Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReportKey3Coroutine(Continuation<? super ReportKey3Coroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReportKey3Coroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume result that carries an exception is rethrown here. Otherwise the constant is
        // returned directly, so the COROUTINE_SUSPENDED marker read above is never returned.
        ResultKt.throwOnFailure(result);
        return "KEY_PART_3";
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Every call creates a new instance tied to the given continuation and runs it immediately
        // with Unit, leaving nothing behind between calls.
        return new ReportKey3Coroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
