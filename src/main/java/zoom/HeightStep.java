/*
 * Supplies a step size from a ZoomEngine; DEFAULT derives it from engine.h's height range.
 */
package zoom;

import app.support.EventDispatcher;

import com.otaliastudios.zoom.ZoomEngine;

public interface HeightStep
{

    HeightStep DEFAULT = new HeightStep() {

        public final float getStep(ZoomEngine engine)
        {
            EventDispatcher.checkNotNullParameter("engine", engine);
            // One tenth of the span: maxHeight 500 and minHeight 100 give 40.
            return (engine.h.maxHeight - engine.h.minHeight) * 0.1F;
        }

    };

    float getStep(ZoomEngine engine);

}
