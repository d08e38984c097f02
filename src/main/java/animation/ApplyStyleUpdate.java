/*
 * Configuration block that writes zoom and a pan style directly into a ZoomPanOptions.Builder. It
 * clears alternatePan, requests notification and turns off incremental mode. It does the same
 * field writes as AnimatePositionUpdate but sets no pivot point.
 */
package animation;

import app.animation.ZoomPanOptions;

import functions.ConfigBlock;

import app.support.BaseDialogFragment;
import app.support.EventDispatcher;

import zoom.AbsolutePoint;

import core.Unit;

public final class ApplyStyleUpdate extends BaseDialogFragment implements ConfigBlock {
    public final float amount;
    public final AbsolutePoint style;

    public ApplyStyleUpdate(float amount, AbsolutePoint style) {
        super(1);
        this.amount = amount;
        this.style = style;
    }

    @Override
    public final Object invoke(Object arg) {
        ZoomPanOptions.Builder builder = (ZoomPanOptions.Builder)arg;
        EventDispatcher.checkNotNullParameter("$this$applyUpdate", builder);
        builder.zoom = amount;
        builder.zoomFlag = true;
        // alternatePan is nulled so the builder carries only the captured style as pan.
        builder.alternatePan = null;
        builder.pan = style;
        builder.panFlag = false;
        builder.shouldNotify = true;
        // This incremental=false write is what separates it from AnimatePositionUpdate, apart from
        // the pivot point.
        builder.incremental = false;
        return Unit.INSTANCE;
    }
}
