/*
 * Keeps two success counters in PrefsStore, under "download_success_times" and
 * "download_success_times_new", each reading -1 until first written. Reads run on the IO
 * dispatcher and block the caller until done. Writes update a MutableStateFlow at once and persist
 * on a shared IO scope without waiting. Each flow is created lazily on first access and seeded
 * with a blocking read of its key.
 */
package app.download2;

import app.core.PrefsStore;

import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class DownloadTimesHelper
{
   /**
    * Shared by every instance; ScopeFactory builds it on first use, so writes from all helpers run
    * on one IO-backed scope.
    */
   public static final Lazy scope;
   /**
    * Flow seeded from the "download_success_times" key.
    */
   public final Lazy newFinishedTimes;
   /**
    * Flow seeded from the "download_success_times_new" key; saveFinishedTimes updates it.
    */
   public final Lazy finishedTimes;

   static {
      new Companion();
      ScopeFactory scopeFactory = ScopeFactory.INSTANCE;
      scope = LazyKt.lazy(scopeFactory);
   }
   
    public DownloadTimesHelper()
    {
      int finishedTimes = getFinishedTimes();
      final class FinishedTimesFlowFactory extends Lambda<Object> implements Function0<Object> {
         FinishedTimesFlowFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            DownloadTimesHelper.this.getClass();
            return StateFlowKt.MutableStateFlow(DownloadTimesHelper.getFinishedTimes());
         }
      }
      this.newFinishedTimes = LazyKt.lazy(new FinishedTimesFlowFactory());
      final class NewFinishedTimesFlowFactory extends Lambda<Object> implements Function0<Object> {
         NewFinishedTimesFlowFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            DownloadTimesHelper.this.getClass();
            return StateFlowKt.MutableStateFlow(runBlocking(new GetNewFinishedTimesJob(null)));
         }
      }
      this.finishedTimes = LazyKt.lazy(new NewFinishedTimesFlowFactory());
   }
   
   /**
    * Blocking read of "download_success_times"; the job never suspends, so runBlocking returns as
    * soon as the preference is read on IO.
    */
   public static int getFinishedTimes() {
      @DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadExtInfoHelper$getFinishedTimes$1", f = "DownloadExtInfoHelper.kt", l = {}, m = "invokeSuspend")
      final class FinishedTimesJob extends SuspendLambda implements Function2<Object, Object, Object> {
         FinishedTimesJob(Continuation<? super FinishedTimesJob> continuation) {
            super(2, (Continuation) continuation);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) (new FinishedTimesJob((Continuation) continuation));
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            // -1 marks a counter that was never written.
            int finishedTimes = PrefsStore.getInstance().getInt("download_success_times", -1);
            return new Integer(finishedTimes);
         }

         @Override
         public final Object invoke(Object scope, Object continuation) {
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            Continuation cont = (Continuation) continuation;
            return (new FinishedTimesJob(cont)).invokeSuspend(Unit.INSTANCE);
         }
      }
      return runBlocking(new FinishedTimesJob(null));
   }
   
   /**
    * The flow gets count synchronously, so collectors see it before the background write to
    * "download_success_times_new" finishes.
    */
   public final void saveFinishedTimes(int count) {
      ((MutableStateFlow)this.finishedTimes.getValue()).setValue(count);
      BuildersKt.launch((CoroutineScope) scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveNewFinishedTimesJob(count, null));
   }
   
   /**
    * Runs a counter read on the IO dispatcher and waits for its value.
    */
   public static int runBlocking(Function2<Object, Object, Object> read) {
      try {
         // The job returns a boxed Integer, which is unwrapped through Number.
         return ((Number) BuildersKt.runBlocking(Dispatchers.getIO(), read)).intValue();
      } catch (InterruptedException e) {
         // Interruption while waiting is rethrown unchecked, so callers need no throws clause.
         throw new IllegalStateException(e);
      }
   }

   public static final class Companion
   {
   }
}
