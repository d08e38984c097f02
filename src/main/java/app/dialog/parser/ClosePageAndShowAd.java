/*
 * Coroutine body that closes the ParsingDownloadDialog's page with source "ad" and code 10 when it
 * runs; it never suspends, so it finishes in a single invokeSuspend call.
 */
package app.dialog.parser;

import app.common.Function2;
import app.util.ErrorLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "ig.ins.saver.video.downloader.app.dialog.parser.ParsingAndDownloadDialog$closePageAndShowAd$1",
   f = "ParsingAndDownloadDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ClosePageAndShowAd extends SuspendLambda implements Function2 {
   public final ParsingDownloadDialog dialog;

   public ClosePageAndShowAd(ParsingDownloadDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch needs a fresh instance bound to the same dialog and to the new continuation.
      return new ClosePageAndShowAd(this.dialog, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance for the given continuation and runs its body with Unit, returning
      // Unit once the page is closed.
      return ((ClosePageAndShowAd)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ErrorLogger.throwOnFailure(result);
      this.dialog.closePage("ad", 10);
      return Unit.INSTANCE;
   }
}
