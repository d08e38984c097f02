/*
 * Wraps an AnimationEndCallback that yields an AdModel; get invokes it on every call and keeps no
 * result between calls.
 */
package app.lazyholder;

import app.animation.AdModel;

import callback.AnimationEndCallback;

public abstract class LazyHolder {
    public final AnimationEndCallback<AdModel> factory;

    public LazyHolder(AnimationEndCallback<AdModel> factory) {
        this.factory = factory;
    }

    public final AdModel get() {
        return this.factory.invoke();
    }

}
