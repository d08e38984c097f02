/*
 * Keeps the application context taken from the given context, rather than the context itself. Both
 * are checked as non-null.
 */
package app.measurement;

import android.content.Context;

public final class ContextHolder {

    public final Context appContext;

    public ContextHolder(Context context) {
        app.common.Checks.requireNonNull(context);
        Context applicationContext = context.getApplicationContext();
        app.common.Checks.requireNonNull(applicationContext);
        this.appContext = applicationContext;
    }
}
