/*
 * Per-frame listener that renders the start-identify title with each Integer animated value in the
 * dialog's percent text.
 */
package app.dialog.parser;

import android.animation.ValueAnimator;
import android.content.Context;

import app.support.EventDispatcher;
import app.ui.binding.ParsingDialogBinding;
import ins.freevideodownload.pro.R;

public final class TitleAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final Context $ctx;
   public final ParsingDownloadDialog dialog;

   public TitleAnimationUpdater(ParsingDownloadDialog dialog, Context ctx) {
      this.dialog = dialog;
      this.$ctx = ctx;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      EventDispatcher.requireParameter("this$0", this.dialog);
      EventDispatcher.requireParameter("$ctx", this.$ctx);
      EventDispatcher.requireParameter("animator", animator);
      Object animatedValue = animator.getAnimatedValue();
      if (animatedValue instanceof Integer) {
         // The title string is looked up from the captured context on every frame.
         String title = this.$ctx.getString(R.string.title_start_identify_link);
         EventDispatcher.requireExpression("ctx.getString(R.string.title_start_identify_link)", title);
         int percent = ((Number)animatedValue).intValue();
         ParsingDialogBinding binding = this.dialog.binding;
         // Unlike the other updaters it does not store progressValue; a value of 30 only draws the
         // title with 30, and a missing binding passes null as the view.
         this.dialog.setColoredPercentText(title, percent, binding != null ? binding.percentText : null);
      }

   }
}
