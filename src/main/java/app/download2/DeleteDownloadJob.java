package app.download2;

import app.download3.DownloadTask;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import ig.ins.saver.video.downloader.app.download.DownloadManager;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Saves the task's media record in the history table of the database opened with the manager's
 * context. The body never suspends.
 * The record is saved with the task's end state.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.download.DownloadManager$getDownloadContext$downloadContext$1$1", f = "DownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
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
      // A failed result is rethrown here, so nothing is saved in that case.
      ResultKt.throwOnFailure($result);
      AppDatabase.FACTORY.getInstance(this.downloader.context).getHistoryDao().updateMedias(new ArrayList<>(Collections.singletonList(this.item.igMedia)));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create copies downloader and item into a fresh instance, which then runs with the given
      // continuation.
      return ((DeleteDownloadJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
