package app.analytics2;

import app.support.m_2;

import kb.e_2;

import ub.f_2;

public final class LazyCrashlytics extends m_2 implements bi.a_2 {
    public static final LazyCrashlytics INSTANCE = new LazyCrashlytics();

    public LazyCrashlytics() {
        super(0);
    }

    @Override
    public final Object c() {
        // Fails fast with NullPointerException when the Firebase app has no Crashlytics component
        // registered.
        f_2 crashlytics = e_2.c().b(f_2.class);
        if (crashlytics != null) {
            return crashlytics;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
