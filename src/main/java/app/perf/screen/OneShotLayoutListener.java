/*
 * Removes a FirstDrawListener from a view's draw listeners the next time the view's tree finishes
 * a global layout.
 */
package app.perf.screen;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final app.perf.screen.FirstDrawListener drawListener;
    public final View view;

    public OneShotLayoutListener(FirstDrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        FirstDrawListener first = drawListener;
        View view = this.view;

        // Uses the view's current ViewTreeObserver. This listener never removes itself, so it runs
        // again on every later layout.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(first);
    }

}
