package app.core;

import android.annotation.SuppressLint;
import android.app.Application;

/*=app.core.AppHolder=*/
public final class AppHolder {
    /*=app.core.AppHolder.application=*/
    @SuppressLint({"StaticFieldLeak"})
    public static Application application;

    /**
     * Throws instead of returning null, so application must be assigned before the first caller
     * such as PrefsStore.
     */
    public static Application getApplication() {
        Application application = AppHolder.application;
        if (application == null) {
            throw new NullPointerException("reflect failed.");
        }
        return application;
    }

    /** The same application, under the name the ad and analysis code call. */
    public static Application getApp() {
        return getApplication();
    }
}
