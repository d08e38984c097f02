/*
 * Coroutine body that applies one parsing state to a VipParsingDialog. It logs the state's type
 * and timestamp and ignores states that belong to another attempt. Then, by state type, it resets
 * the dialog, reports VIP, shows three hidden views, starts a download or finishes parsing. It
 * never suspends, so each run completes in one invokeSuspend call. The openedAt stamp it checks is
 * the one RetryParsingClickListener refreshes.
 */
package app.dialog.parser;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function2;
import app.data.UserCacheBundle;
import app.ui.binding.ImageTextImageBinding;
import kotlin.ResultKt;
import extensions.ViewUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import logging.LogDispatcher;
import logging.Logger;

@DebugMetadata(
   c = "ig.ins.saver.video.downloader.app.dialog.parser.VipParsingDialog$initObserver$1$1$1",
   f = "VipParsingDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateUiState extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DownloadRequest $state;
   public final VipParsingDialog dialog;

   public UpdateUiState(VipParsingDialog dialog, DownloadRequest state, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
      this.$state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A fresh instance per launch keeps the same dialog and state but takes the new
      // continuation.
      return new UpdateUiState(this.dialog, this.$state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateUiState)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any UI work.
      ResultKt.throwOnFailure(result);
      VipParsingDialog dialog = this.dialog;
      DownloadRequest state = this.$state;
      LogDispatcher logger = Logger.tag("VipParsingDialog");
      Integer type;
      if (state != null) {
         type = Integer.valueOf(state.type);
      } else {
         type = null;
      }

      Long timestamp;
      if (state != null) {
         timestamp = Long.valueOf(state.timestamp);
      } else {
         timestamp = null;
      }

      // Both type and timestamp appear as null in the log when no state was given.
      logger.logFormatted("updateUI : state is: " + type + ", times: " + timestamp);
      // Only react to the result of the parse this dialog started.
      if (state != null && state.timestamp == dialog.openedAt) {
         Logger.tag("VipParsingDialog").logFormatted("updateUI : ");
         int stateType = state.type;
         // 3000 and 1004 take the same path: only resetParsing.
         if (stateType == 3000) {
            dialog.resetParsing();
         } else if (stateType == 1004) {
            dialog.resetParsing();
         } else if (stateType == 1006) {
            // TRUE is posted to the VIP state before resetParsing runs.
            dialog.getMainViewModel().getVipState().postValue(Boolean.TRUE);
            dialog.resetParsing();
         } else if (stateType == 1005) {
            // 1005 shows the left icon, title and right icon that RetryParsingClickListener hides,
            // without resetting; each view is skipped if the binding or the view is null.
            ImageTextImageBinding binding = dialog.binding;
            AppCompatImageView rightIcon = null;
            AppCompatImageView leftIcon;
            if (binding != null) {
               leftIcon = binding.leftIcon;
            } else {
               leftIcon = null;
            }

            if (leftIcon != null) {
               ViewUtils.show(leftIcon);
            }

            binding = dialog.binding;
            AppCompatTextView title;
            if (binding != null) {
               title = binding.title;
            } else {
               title = null;
            }

            if (title != null) {
               ViewUtils.show(title);
            }

            binding = dialog.binding;
            if (binding != null) {
               rightIcon = binding.rightIcon;
            }

            if (rightIcon != null) {
               ViewUtils.show(rightIcon);
            }
         } else if (stateType == 1007) {
            UserCacheBundle meta = state.meta;
            // A 1007 state without meta does nothing: there is no download and no reset.
            if (meta != null) {
               dialog.getMainViewModel().startDownload(dialog.getSourceUrl(), meta, state.timestamp);
               dialog.resetParsing();
            }
         } else {
            // Every other type finishes parsing with true and 50 instead of the false and 1000
            // used elsewhere in this package.
            dialog.getMainViewModel().finishParsing(true, (long)50);
         }
      }

      return Unit.INSTANCE;
   }
}
