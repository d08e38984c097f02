/*
 * Runs a callback on the main thread after a view's first draw, then unhooks itself.
 */
package app.perf.screen;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.perf.startup.FirstDrawCallback;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {

    public final AtomicReference<View> viewRef;
    public final Runnable callback;

    @SuppressLint("ThreadPoolCreation")
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FirstDrawListener(View view, FirstDrawCallback lifecycleTrace) {
        this.viewRef = new AtomicReference<>(view);
        this.callback = lifecycleTrace;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first onDraw do any work, even if the listener fires again
        // before it is removed.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return;
        }

        // Removal from the draw listeners is deferred to the next global layout, which
        // OneShotLayoutListener handles, instead of being done inside onDraw.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(this, view));
        // postAtFrontOfQueue makes the callback run ahead of messages already waiting on the main
        // looper.
        handler.postAtFrontOfQueue(callback);
    }

}
