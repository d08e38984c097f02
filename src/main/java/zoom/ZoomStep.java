/*
 * Supplies a zoom step from a ZoomEngine; DEFAULT returns one tenth of engine.i.wideStep when flag
 * is true and one tenth of engine.i.narrowStep otherwise.
 */
package zoom;

import app.support.EventDispatcher;

import com.otaliastudios.zoom.ZoomEngine;

import runtime.NoWhenBranchMatchedException;

public interface ZoomStep
{
    float getStep(ZoomEngine engine, boolean flag);

    ZoomStep DEFAULT = new ZoomStep() {

        public final float getStep(ZoomEngine engine, boolean flag)
        {
            EventDispatcher.checkNotNullParameter("engine", engine);
            if (flag)
            {
                // For example, wideStep 5 gives 0.5.
                return engine.i.wideStep * 0.1F;
            }

            if (!flag)
            {
                return engine.i.narrowStep * 0.1F;
            }
            else
            {
                throw new NoWhenBranchMatchedException();
            }
        }

    };
}
