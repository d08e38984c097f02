package app.download2;

import app.download3.DownloadTask;

import continuation.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Function2;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import ig.ins.saver.video.downloader.app.download.DownloadManager;

import intrinsics.CoroutineSingletons;

import jobs.CoroutineScope;

import runtime.ErrorLogger;
import runtime.Unit;

/**
 * Deletes the task's media record from the history table of the database opened with the manager's
 * context. The body never suspends.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadManager$getDownloadContext$downloadContext$1$1", f = "DownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadJob extends SuspendLambda implements Function2 {
   public final DownloadManager downloader;
   public final DownloadTask item;

   public DeleteDownloadJob(DownloadManager downloader, DownloadTask item, Continuation<? super DeleteDownloadJob> continuation) {
      super(2, (Continuation) continuation);
      this.downloader = downloader;
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) (new DeleteDownloadJob(this.downloader, this.item, (Continuation) continuation));
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so nothing is deleted in that case.
      ErrorLogger.throwOnFailure($result);
      AppDatabase.FACTORY.getInstance(this.downloader.context).getHistoryDao().delete(this.item.igMedia);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create copies downloader and item into a fresh instance, which then runs with the given
      // continuation.
      return ((DeleteDownloadJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
