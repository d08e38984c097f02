// Stand-in for Firebase's FirebaseApp: the default app, holding the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Makes the default app for the context's application; later calls for it return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    /** The default app; made from the running application when none was, as the SDK's init provider does at start. */
    public static synchronized FirebaseApp getInstance() {
        Object running = null;
        try {
            running = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
            // No running application: only an app made by initializeApp can answer.
        }
        if (running != null && (defaultApp == null || defaultApp.applicationContext != running)) {
            defaultApp = new FirebaseApp((Context) running);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
