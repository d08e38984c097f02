/*
 * Configuration block that sets zoom through setZoom and pins the pivot point on a
 * ZoomPanOptions.Builder. It also requests notification and turns off incremental mode. Unlike
 * AnimatePositionUpdate, it leaves the pan fields untouched.
 */
package animation;

import android.graphics.PointF;

import app.animation.ZoomPanOptions;

import functions.ConfigBlock;

import app.support.BaseDialogFragment;
import app.support.EventDispatcher;

import core.Unit;

public final class ApplyPositionUpdate extends BaseDialogFragment implements ConfigBlock {
    public final float amount;
    public final PointF point;

    public ApplyPositionUpdate(float amount, PointF point) {
        super(1);
        this.amount = amount;
        this.point = point;
    }

    @Override
    public final Object invoke(Object arg) {
        ZoomPanOptions.Builder builder = (ZoomPanOptions.Builder)arg;
        EventDispatcher.checkNotNullParameter("$this$applyUpdate", builder);
        builder.setZoom(amount, true);
        // Coordinates are read from the PointF only when invoke runs, not when the block is
        // constructed.
        builder.pointX = point.x;
        builder.pointY = point.y;
        builder.shouldNotify = true;
        // Turning incremental off is the one setting here that AnimateAmountUpdate does not make.
        builder.incremental = false;
        return Unit.INSTANCE;
    }
}
