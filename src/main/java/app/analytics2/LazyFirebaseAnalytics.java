package app.analytics2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the one shared FirebaseAnalytics held in analytics, creating it at most once under the
 * lock.
 */
public final class LazyFirebaseAnalytics extends Lambda<Object> implements Function0<Object> {
    private static volatile FirebaseAnalytics analytics;
    private static final Object lock = new Object();

    public static final LazyFirebaseAnalytics INSTANCE = new LazyFirebaseAnalytics();

    public LazyFirebaseAnalytics() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FirebaseAnalytics firebaseAnalytics;
        // double-checked creation of the shared FirebaseAnalytics instance
        if (analytics == null) {
            synchronized (lock) {
                if (analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        firebaseAnalytics = analytics;
        return firebaseAnalytics;
    }
}
