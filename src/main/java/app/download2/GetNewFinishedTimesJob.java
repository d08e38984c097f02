package app.download2;

import app.core.PrefsStore;

import continuation.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import jobs.CoroutineScope;

import runtime.ErrorLogger;
import runtime.Unit;

/**
 * Reads "download_success_times_new" without suspending. Callers obtain the value through
 * runBlocking and get -1 when it is unset.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadExtInfoHelper$getNewFinishedTimes$1", f = "DownloadExtInfoHelper.kt", l = {}, m = "invokeSuspend")
public final class GetNewFinishedTimesJob extends SuspendLambda implements Function2
{
    public GetNewFinishedTimesJob(Continuation<? super GetNewFinishedTimesJob> continuation) {
      super(2, (Continuation) continuation);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) (new GetNewFinishedTimesJob((Continuation) continuation));
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ErrorLogger.throwOnFailure($result);
      // Returned boxed because invokeSuspend yields Object. Callers unbox it through Number.
      int finishedTimes = PrefsStore.getInstance().getInt("download_success_times_new", -1);
      return new Integer(finishedTimes);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation cont = (Continuation) continuation;
      // Each call runs a fresh instance, and the scope argument plays no part in the result.
      return (new GetNewFinishedTimesJob(cont)).invokeSuspend(Unit.INSTANCE);
  }
}
