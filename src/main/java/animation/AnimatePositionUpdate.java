/*
 * Configuration block that writes zoom, pan style and pivot point into a ZoomPanOptions.Builder in
 * one call. It sets the builder fields directly rather than through setZoom, and returns Unit.
 */
package animation;

import android.graphics.PointF;

import app.animation.ZoomPanOptions;

import functions.ConfigBlock;

import app.support.BaseDialogFragment;
import app.support.EventDispatcher;

import zoom.AbsolutePoint;

import core.Unit;

public final class AnimatePositionUpdate extends BaseDialogFragment implements ConfigBlock {
    public final float amount;
    public final AbsolutePoint style;
    public final PointF point;

    public AnimatePositionUpdate(float amount, AbsolutePoint style, PointF point) {
        super(1);
        this.amount = amount;
        this.style = style;
        this.point = point;
    }

    @Override
    public final Object invoke(Object arg) {
        ZoomPanOptions.Builder builder = (ZoomPanOptions.Builder)arg;
        EventDispatcher.checkNotNullParameter("$this$animateUpdate", builder);
        // The zoom value goes in with its flag raised.
        builder.zoom = amount;
        builder.zoomFlag = true;
        // alternatePan is cleared so that only the captured style is applied as the pan.
        builder.alternatePan = null;
        builder.pan = style;
        builder.panFlag = false;
        builder.shouldNotify = true;
        // The pivot coordinates are copied at invoke time, so later changes to the PointF before
        // the call are picked up.
        builder.pointX = point.x;
        builder.pointY = point.y;
        return Unit.INSTANCE;
    }
}
