package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs an exception that the caller has caught. */
public final class iOI0oIi {
    private iOI0oIi() {
    }

    public static void o01OIloo(Throwable throwable) {
        Log.w("iOI0oIi", throwable);
    }
}
