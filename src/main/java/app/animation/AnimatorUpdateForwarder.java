/*
 * Relays every frame of a ValueAnimator to the owning model. Each tick wraps the fixed options and
 * the animator into a new AnimationUpdate and passes it to applyUpdate.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class AnimatorUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomPanOptions update;
    public final AdModel owner;

    public AnimatorUpdateForwarder(AdModel owner, ZoomPanOptions update) {
        this.owner = owner;
        this.update = update;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        AdModel owner = this.owner;
        ZoomPanOptions update = this.update;
        owner.applyUpdate(new AdModel.AnimationUpdate(update, it));
    }

}
