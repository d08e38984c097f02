package app.download2;

import app.core.PrefsStore;

import app.data.AesGcmKeyManager;

import app.support.BaseDialogFragment;

import continuation.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import flow.MutableStateFlow;

import functions.AnimationEndCallback;
import functions.Function2;

import intrinsics.CoroutineSingletons;

import jobs.CoroutineScope;
import jobs.Dispatchers;

import launcher.CoroutineLauncher;

import runtime.ErrorLogger;
import runtime.Lazy;
import runtime.Unit;

/**
 * Keeps two success counters stored under "download_success_times" and
 * "download_success_times_new". Each is exposed as a state flow created on first use.
 */
public final class DownloadTimesHelper
{
   /**
    * A single IO-dispatcher scope, created on first use, runs the background preference writes.
    */
   public static final Lazy scope;
   public final Lazy newFinishedTimes;
   public final Lazy finishedTimes;

   static {
      new Companion();
      ScopeFactory scopeFactory = ScopeFactory.INSTANCE;
      scope = new Lazy<>(scopeFactory);
   }
   
    public DownloadTimesHelper()
    {
      int finishedTimes = getFinishedTimes();
      final class FinishedTimesFlowFactory extends BaseDialogFragment implements AnimationEndCallback {
         FinishedTimesFlowFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            DownloadTimesHelper.this.getClass();
            return AesGcmKeyManager.toStateFlow(DownloadTimesHelper.getFinishedTimes());
         }
      }
      // newFinishedTimes is seeded from the "download_success_times" key.
      this.newFinishedTimes = new Lazy<>(new FinishedTimesFlowFactory());
      final class NewFinishedTimesFlowFactory extends BaseDialogFragment implements AnimationEndCallback {
         NewFinishedTimesFlowFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            DownloadTimesHelper.this.getClass();
            return AesGcmKeyManager.toStateFlow(((Number) CoroutineLauncher.runBlocking(Dispatchers.IO, new GetNewFinishedTimesJob(null))).intValue());
         }
      }
      // finishedTimes is seeded from "download_success_times_new". The first getValue blocks its
      // caller on an IO read.
      this.finishedTimes = new Lazy<>(new NewFinishedTimesFlowFactory());
   }
   
   /**
    * Blocks the calling thread until the IO read completes.
    */
   public static int getFinishedTimes() {
      @DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadExtInfoHelper$getFinishedTimes$1", f = "DownloadExtInfoHelper.kt", l = {}, m = "invokeSuspend")
      final class FinishedTimesJob extends SuspendLambda implements Function2 {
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
            ErrorLogger.throwOnFailure($result);
            // -1 is the fallback passed for an unset key, so callers adding one start from 0.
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
      return ((Number) CoroutineLauncher.runBlocking(Dispatchers.IO, new FinishedTimesJob(null))).intValue();
   }
   
   /**
    * The flow changes immediately, but the "download_success_times_new" write runs later on the
    * shared scope. A direct preference read right after this can still return the old value.
    */
   public final void saveFinishedTimes(int count) {
      ((MutableStateFlow)this.finishedTimes.getValue()).setValue(count);
      CoroutineLauncher.launch((CoroutineScope) scope.getValue(), null, new SaveNewFinishedTimesJob(count, null), 3);
   }
   
   public static final class Companion
   {
   }
}
