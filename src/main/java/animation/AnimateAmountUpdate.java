/*
 * Configuration block that, when invoked on a ZoomPanOptions.Builder, sets its zoom to the
 * captured amount through setZoom with the flag true. It returns Unit, and the base constructor
 * receives 1.
 */
package animation;

import app.animation.ZoomPanOptions;

import functions.ConfigBlock;

import app.support.BaseDialogFragment;
import app.support.EventDispatcher;

import core.Unit;

public final class AnimateAmountUpdate extends BaseDialogFragment implements ConfigBlock {
    public final float amount;

    public AnimateAmountUpdate(float amount) {
        super(1);
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not a ZoomPanOptions.Builder fails this cast with
        // ClassCastException.
        ZoomPanOptions.Builder builder = (ZoomPanOptions.Builder)arg;
        EventDispatcher.checkNotNullParameter("$this$animateUpdate", builder);
        builder.setZoom(amount, true);
        return Unit.INSTANCE;
    }
}
