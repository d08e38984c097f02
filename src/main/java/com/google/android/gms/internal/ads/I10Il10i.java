package com.google.android.gms.internal.ads;

import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** The screens' view helpers: a debounced click, hide, and a list without change animations. */
public final class I10Il10i {
    /** Taps on the same view closer together than this are dropped. */
    public static final long CLICK_INTERVAL_MS = 500L;

    private I10Il10i() {
    }

    /** Runs {@code action} on a click of {@code view}, dropping repeats within CLICK_INTERVAL_MS. */
    public static void IoioO(View view, Function1<? super View, ?> action) {
        final long[] last = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] >= CLICK_INTERVAL_MS) {
                last[0] = now;
                action.invoke(v);
            }
        });
    }

    /** Hides the view. */
    public static void I1OIollO(View view) {
        view.setVisibility(View.GONE);
    }

    /** Turns off the list's change animations, so a state row is swapped without a fade. */
    public static void Ooil0I10(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }
}
