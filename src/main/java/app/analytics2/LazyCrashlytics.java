/*
 * Supplies the FirebaseCrashlytics instance for AnalyticsHub.crashlyticsLazy, so it runs on the
 * lazy's first read; a null from getInstance becomes a NullPointerException instead of a null
 * value held by the lazy.
 */
package app.analytics2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyCrashlytics extends Lambda<Object> implements Function0<Object> {
    public static final LazyCrashlytics INSTANCE = new LazyCrashlytics();

    public LazyCrashlytics() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (crashlytics != null) {
            return crashlytics;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
