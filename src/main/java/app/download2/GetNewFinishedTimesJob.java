/*
 * Coroutine body that reads the "download_success_times_new" counter from PrefsStore and returns
 * it as an Integer, or -1 when the key was never written. It never suspends, so a caller such as
 * DownloadTimesHelper.runBlocking gets the value in one step.
 */
package app.download2;

import app.core.PrefsStore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadExtInfoHelper$getNewFinishedTimes$1", f = "DownloadExtInfoHelper.kt", l = {}, m = "invokeSuspend")
public final class GetNewFinishedTimesJob extends SuspendLambda implements Function2<Object, Object, Object>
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
      ResultKt.throwOnFailure($result);
      // Read synchronously on whichever dispatcher runs this job.
      int finishedTimes = PrefsStore.getInstance().getInt("download_success_times_new", -1);
      return new Integer(finishedTimes);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation cont = (Continuation) continuation;
      // Makes a fresh job with the given continuation and runs its body directly with Unit, so
      // throwOnFailure never sees a failed result here.
      return (new GetNewFinishedTimesJob(cont)).invokeSuspend(Unit.INSTANCE);
  }
}
