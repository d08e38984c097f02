/*
 * Click handler that restarts parsing in a VipParsingDialog. It logs the retry to both analytics
 * services, stamps a new start time and parses the dialog's source URL again. It then hides the
 * result views and starts the parsing display.
 */
package app.dialog.parser;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ImageTextImageBinding;
import extensions.ViewUtils;
import kotlin.Unit;

public final class RetryParsingClickListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final VipParsingDialog dialog;

   public RetryParsingClickListener(VipParsingDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Unit invoke(View view) {
      Intrinsics.checkNotNullParameter((View)view, "it");
      AnalyticsHub.EventLogger.logFirebaseEvent((android.os.Bundle)null, "parser_dialog_again_parsing");
      ThinkingTracker.ThinkingEventSender.track("parser_dialog_again_parsing");
      // UpdateUiState drops any state whose timestamp differs from openedAt, so refreshing it here
      // makes results from earlier attempts be ignored.
      this.dialog.openedAt = SystemClock.elapsedRealtime();
      this.dialog.getMainViewModel().setSourceUrl(this.dialog.getSourceUrl());
      this.dialog.getMainViewModel().parse();
      ImageTextImageBinding binding = this.dialog.binding;
      AppCompatImageView rightIcon = null;
      AppCompatImageView leftIcon;
      if (binding != null) {
         leftIcon = binding.leftIcon;
      } else {
         leftIcon = null;
      }

      // The binding is reread before each view, and a null binding or view is simply skipped.
      if (leftIcon != null) {
         ViewUtils.hide(leftIcon);
      }

      binding = this.dialog.binding;
      AppCompatTextView title;
      if (binding != null) {
         title = binding.title;
      } else {
         title = null;
      }

      if (title != null) {
         ViewUtils.hide(title);
      }

      binding = this.dialog.binding;
      if (binding != null) {
         rightIcon = binding.rightIcon;
      }

      if (rightIcon != null) {
         ViewUtils.hide(rightIcon);
      }

      // The views are hidden before startParsing; UpdateUiState shows the same three again for
      // state 1005.
      this.dialog.startParsing();
      return Unit.INSTANCE;
   }
}
