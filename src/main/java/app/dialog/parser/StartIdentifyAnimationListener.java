/*
 * Listener for the start-identify animation that logs and asks the main view model to finish
 * parsing with false and 1000 when the animation ends.
 */
package app.dialog.parser;

import android.animation.Animator;

import logging.Logger;

public final class StartIdentifyAnimationListener implements Animator.AnimatorListener {
   public final ParsingDownloadDialog dialog;

   public StartIdentifyAnimationListener(ParsingDownloadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Android calls onAnimationEnd after a cancel too, so a cancelled animation also reaches
      // finishParsing.
      Logger.tag("ParsingAndDownloadDialog").writeFormatted(3, "showStartIdentify anim end");
      this.dialog.getMainViewModel().finishParsing(false, 1000L);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
