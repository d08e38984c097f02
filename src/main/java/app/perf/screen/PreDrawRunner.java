/*
 * Runs two callbacks on the main thread just before a view's first draw.
 */
package app.perf.screen;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.perf.TraceRunnable;
import app.perf.startup.PostRunnable;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {

    public final Runnable firstRunnable;
    public final Runnable postRunnable;

    public final AtomicReference<View> viewRef;

    @SuppressLint("ThreadPoolCreation")
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PreDrawRunner(View view, TraceRunnable firstRunnable, PostRunnable postRunnable) {
        this.viewRef = new AtomicReference<>(view);
        this.firstRunnable = firstRunnable;
        this.postRunnable = postRunnable;
    }

    @Override
    public final boolean onPreDraw() {
        // getAndSet(null) makes sure the work is done only once. Every call returns true, so the
        // draw is never cancelled.
        View view = viewRef.getAndSet(null);
        if (view == null) return true;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // postRunnable is posted second but placed at the front of the queue, so it runs before
        // firstRunnable.
        handler.post(firstRunnable);
        handler.postAtFrontOfQueue(postRunnable);
        return true;
    }

}
