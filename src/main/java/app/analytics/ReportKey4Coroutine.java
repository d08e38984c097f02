package app.analytics;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import runtime.ErrorLogger;
import runtime.Unit;

// Supplies the fourth part of the report cipher key.
@DebugMetadata(c = "com.helper.basic.ext.report.self.ReportAesHelper$getKey4$2", f = "ReportAesHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportKey4Coroutine extends SuspendLambda implements Function2 {
    public ReportKey4Coroutine(Continuation<? super ReportKey4Coroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReportKey4Coroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ErrorLogger.throwOnFailure(result);
        return "KEY_PART_4";
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return new ReportKey4Coroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
