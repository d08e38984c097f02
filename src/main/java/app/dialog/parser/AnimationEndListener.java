/*
 * Adapts an Animator's listener to a single AnimationEndCallback, running it only from
 * onAnimationEnd; Android also calls onAnimationEnd after a cancel, so a cancelled animation still
 * runs the callback.
 */
package app.dialog.parser;

import android.animation.Animator;

import app.common.AnimationEndCallback;

public final class AnimationEndListener implements Animator.AnimatorListener {
   public final AnimationEndCallback $callback;

   public AnimationEndListener(AnimationEndCallback callback) {
      this.$callback = callback;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.$callback.invoke();
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
