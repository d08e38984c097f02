/*
 * Zero-argument supplier that returns the remote config flag show_user_page_in_app as a Boolean;
 * RemoteConfigManager caches it in a Lazy, so later activations do not change it.
 */
package app.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShowUserPageInApp extends Lambda<Object> implements Function0<Object> {
    public static final ShowUserPageInApp INSTANCE = new ShowUserPageInApp();

    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                RemoteConfigManager.INSTANCE.getBoolean("show_user_page_in_app"));
    }

    public ShowUserPageInApp() {
        super(0);
    }
}
