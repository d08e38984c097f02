/*
 * Per-frame listener that records each Integer animated value as the dialog's progress and shows
 * it after preContent in a given text view; unlike ParsingAnimationUpdater, it never checks the
 * parse state or cancels.
 */
package app.dialog.parser;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import app.support.EventDispatcher;

public final class PreContentAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final String $preContent;
   public final AppCompatTextView $textView;
   public final ParsingDownloadDialog dialog;

   public PreContentAnimationUpdater(ParsingDownloadDialog dialog, String preContent, AppCompatTextView textView) {
      this.dialog = dialog;
      this.$preContent = preContent;
      this.$textView = textView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      EventDispatcher.requireParameter("this$0", this.dialog);
      EventDispatcher.requireParameter("$preContent", this.$preContent);
      EventDispatcher.requireParameter("it", animation);
      Object animatedValue = animation.getAnimatedValue();
      if (animatedValue instanceof Integer) {
         Number progress = (Number)animatedValue;
         this.dialog.progressValue = progress.intValue();
         // A value of 75 sets progressValue to 75 and renders preContent with 75 in textView.
         this.dialog.setColoredPercentText(this.$preContent, progress.intValue(), this.$textView);
      }

   }
}
