/*
 * Funnels app events to Firebase Analytics and exceptions to Crashlytics through static entry
 * points that all end in the nested EventLogger. Both Firebase objects sit behind Kotlin lazies,
 * so neither is fetched until the first event or exception needs it, and every alias of the
 * analytics lazy shares that one instance. Callers pass the bundle first and the event name
 * second, the reverse of the order FirebaseAnalytics.logEvent takes.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.helper.basic.ext.utils.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;

public final class AnalyticsHub {
    public static final Lazy crashlyticsLazy = LazyKt.lazy(LazyCrashlytics.INSTANCE);
    public static final Lazy analyticsLazy = LazyKt.lazy(LazyFirebaseAnalytics.INSTANCE);
    // The names its callers read the analytics lazy and the logger under
    public static final Lazy analytics = analyticsLazy, lazyAnalytics = analyticsLazy, lazyInstance = analyticsLazy, lazyLogger = analyticsLazy;
    public static final EventLogger Companion = new EventLogger();

    public static void logEvent(Bundle bundle, String str) {
        EventLogger.logFirebaseEvent(bundle, str);
    }

    public static void logFirebaseEvent(Bundle bundle, String str) {
        EventLogger.logFirebaseEvent(bundle, str);
    }

    public static void recordException(Throwable th) {
        EventLogger.recordException(th);
    }

    public static final class EventLogger {

        /**
         * In debug builds the event is first printed, and each bundle value that is not a String
         * is reported as an error; the event is then sent to Firebase in every build, whatever
         * those checks found. A null bundle skips only the value check.
         */
        public static void logFirebaseEvent(Bundle bundle, String str) {
            if (AppUtils.isAppDebug()) {
                Logger.tag("EventAgent").writeFormatted(3, "logEvent: key is:" + str + ", value is:" + bundle);
                if (bundle != null) {
                    for (String str2 : bundle.keySet()) {
                        Object obj = bundle.get(str2);
                        if (!(obj instanceof String)) {
                            Log.e("EventAgent", "key is: " + str + ", value key: `" + str2 + "` is not String ");
                        }
                    }
                }
            }
            ((FirebaseAnalytics) AnalyticsHub.analyticsLazy.getValue()).logEvent(str, bundle);
        }

        public static void logEvent(Bundle bundle, String str) {
            logFirebaseEvent(bundle, str);
        }

        public static void logEvents(Bundle bundle, String str) {
            logFirebaseEvent(bundle, str);
        }

        /** The ins_detect event of a pasted link (InsEventTracker.reportDetect), as Home calls it. */
        public static void logFirebaseEvent(String str, boolean z) {
            InsEventTracker.reportDetect(str, z);
        }

        /**
         * A null throwable returns early, so it never causes Crashlytics to be fetched.
         */
        public static void recordException(Throwable th) {
            if (th == null) {
                return;
            }
            ((FirebaseCrashlytics) AnalyticsHub.crashlyticsLazy.getValue()).recordException(th);
        }
    }
}
