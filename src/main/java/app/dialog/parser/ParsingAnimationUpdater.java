/*
 * Per-frame listener for the parsing progress animation. It stops the animation early when parsing
 * has failed, or when parsing succeeded and an ad can be shown. Otherwise it records the frame's
 * value as the dialog's progress and renders it next to the preContent label.
 */
package app.dialog.parser;

import android.animation.ValueAnimator;

import androidx.fragment.app.FragmentActivity;

import ads3.AdHelper;
import app.support.EventDispatcher;
import app.ui.binding.ParsingDialogBinding;
import logging.Logger;

public final class ParsingAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final ValueAnimator $animator;
   public final String $preContent;
   public final ParsingDownloadDialog dialog;

   public ParsingAnimationUpdater(ValueAnimator animator, ParsingDownloadDialog dialog, String preContent) {
      this.dialog = dialog;
      this.$animator = animator;
      this.$preContent = preContent;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      EventDispatcher.requireParameter("this$0", this.dialog);
      EventDispatcher.requireParameter("$preContent", this.$preContent);
      EventDispatcher.requireParameter("it", animation);
      Object animatedValue = animation.getAnimatedValue();
      // Frames whose value is not an Integer are ignored entirely.
      if (animatedValue instanceof Integer) {
         Integer parseState = this.dialog.getMainViewModel().getParseState();
         if (ParsingDownloadDialog.isParsingError(parseState)) {
            Logger.tag("ParsingAndDownloadDialog").writeFormatted(3, "showStartParsing parserOrDownloadFail break on update");
            // Cancelling here stops further frames, so the percent text keeps its last drawn
            // value.
            this.$animator.cancel();
            return;
         }

         // A 1004 state with no activity, or with no showable or ready ad, falls through and keeps
         // updating progress.
         if (parseState != null && parseState == 1004) {
            FragmentActivity activity = this.dialog.getActivity();
            if (activity != null && (AdHelper.canShowAnyAd(activity) || AdHelper.hasReadyAd())) {
               Logger.tag("ParsingAndDownloadDialog").writeFormatted(3, "showStartParsing isParserSuccess break on update");
               this.$animator.cancel();
               return;
            }
         }

         Number progress = (Number)animatedValue;
         this.dialog.progressValue = progress.intValue();
         int percent = progress.intValue();
         ParsingDialogBinding binding = this.dialog.binding;
         // For a value of 42, progressValue becomes 42 and setColoredPercentText gets preContent,
         // 42 and the percent view, or null if the binding is gone.
         this.dialog.setColoredPercentText(this.$preContent, percent, binding != null ? binding.percentText : null);
      }

   }
}
