package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.m2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.helper.basic.ext.utils.AppUtils;

import ph.m_2;

import ub.f_2;

import yb.j_2;
import yb.t_2;
import yb.w_2;

public final class AnalyticsHub {
    public static final m_2 crashlyticsLazy = new m_2<>(LazyCrashlytics.INSTANCE);
    public static final m_2 analyticsLazy = new m_2<>(LazyFirebaseAnalytics.INSTANCE);

    public static final class EventLogger {

        /**
         * In debug builds this logs the event and flags every bundle value that is not a String.
         * The event name is then sent in every build.
         */
        public static void logFirebaseEvent(Bundle bundle, String str) {
            if (AppUtils.isAppDebug()) {
                df.d_2.b("EventAgent").d(3, "logEvent: key is:" + str + ", value is:" + bundle);
                // A null bundle skips only the type check, not the send.
                if (bundle != null) {
                    for (String str2 : bundle.keySet()) {
                        Object obj = bundle.get(str2);
                        if (!(obj instanceof String)) {
                            Log.e("EventAgent", "key is: " + str + ", value key: `" + str2 + "` is not String ");
                        }
                    }
                }
            }
            m2 measurementClient = ((FirebaseAnalytics) AnalyticsHub.analyticsLazy.getValue()).a;
            measurementClient.b(new z1_2(measurementClient, null, str, null, false));
        }

        public static void recordException(Throwable th) {
            // A null throwable is dropped and nothing is recorded.
            if (th == null) {
                return;
            }
            w_2 controller = ((f_2) AnalyticsHub.crashlyticsLazy.getValue()).a.g;
            // The timestamp and thread are taken here at call time, on the calling thread, before
            // being handed to the controller.
            controller.e.a(new j_2(new t_2(controller, System.currentTimeMillis(), th, Thread.currentThread())));
        }
    }
}
