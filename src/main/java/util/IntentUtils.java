package util;

import android.content.Intent;

import app.core.AppHolder;

public final class IntentUtils {
    /** The package's launcher intent, or null when it has none (not installed or no launcher entry). */
    public static Intent getLaunchAppIntent(String packageName, boolean isNewTask) {
        Intent intent = AppHolder.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return null;
        }
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
