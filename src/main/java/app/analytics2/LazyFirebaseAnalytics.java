package app.analytics2;

import app.support.m_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import kb.e_2;

/**
 * Supplies the one shared FirebaseAnalytics held in qb.a_2.a, creating it at most once under the
 * qb.a_2.b lock.
 */
public final class LazyFirebaseAnalytics extends m_2 implements bi.a_2 {
    public static final LazyFirebaseAnalytics INSTANCE = new LazyFirebaseAnalytics();

    public LazyFirebaseAnalytics() {
        super(0);
    }

    @Override
    public final Object c() {
        FirebaseAnalytics firebaseAnalytics;
        // double-checked creation of the shared FirebaseAnalytics instance
        if (qb.a_2.a == null) {
            synchronized (qb.a_2.b) {
                if (qb.a_2.a == null) {
                    e_2 firebaseApp = e_2.c();
                    firebaseApp.a();
                    qb.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        firebaseAnalytics = qb.a_2.a;
        return firebaseAnalytics;
    }
}
