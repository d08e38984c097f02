/*
 * Removes animators from their owning model as they finish. When the model's last animator is
 * gone, it resets the model's state controller to state 0.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {

    public final AdModel owner;

    public AnimatorCleanupListener(AdModel adModel) {
        this.owner = adModel;
    }

    /**
     * Detaches this listener so the animator stops calling back, drops it from the owner's
     * collection, and resets the state only once the collection has become empty.
     */
    public final void removeFinishedAnimator(Animator animator) {
        animator.removeListener(this);
        AdModel adModel = owner;
        adModel.animators.remove(animator);
        if (adModel.animators.isEmpty()) {
            adModel.stateController.setState(0);
        }
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animator) {
        removeFinishedAnimator(animator);
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        removeFinishedAnimator(animator);
    }

}
