/*
 * Coroutine body that writes count to PrefsStore under "download_success_times_new" and returns
 * Unit; DownloadTimesHelper.saveFinishedTimes launches it on the shared IO scope after updating
 * the finishedTimes flow.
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

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadExtInfoHelper$saveNewFinishedTimes$1", f = "DownloadExtInfoHelper.kt", l = {}, m = "invokeSuspend")
public final class SaveNewFinishedTimesJob extends SuspendLambda implements Function2<Object, Object, Object>
{
   // Value to store; create passes it to each new instance.
   public final int count;

   public SaveNewFinishedTimesJob(int count, Continuation<? super SaveNewFinishedTimesJob> continuation) {
      super(2, (Continuation) continuation);
      this.count = count;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) (new SaveNewFinishedTimesJob(this.count, (Continuation) continuation));
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // The flow already holds this count when the write runs, so the stored key can briefly lag
      // behind the flow.
      PrefsStore.getInstance().putInt("download_success_times_new", this.count);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
    // Runs a fresh instance's body with Unit as the result, so throwOnFailure has nothing to
    // rethrow.
    return ((SaveNewFinishedTimesJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
