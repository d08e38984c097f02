package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * The app's debug-log switch and writer for its ad code (a project helper under a shrunk name, not
 * part of AdMob): a(level) tells whether that level is logged, b(tag, msg) writes a debug line.
 */
public final class r21 {
    public static boolean a(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void b(String tag, String msg) {
        if (a(Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }
}
