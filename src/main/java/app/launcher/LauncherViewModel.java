/*
 * View model tied to the Application; its constructor only checks that the application passed in
 * is non-null.
 */
package app.launcher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class LauncherViewModel extends AndroidViewModel {
    public LauncherViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }
}
