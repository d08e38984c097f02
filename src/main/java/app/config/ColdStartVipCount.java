/*
 * Zero-argument supplier that reads the remote config long cold_start_show_vip_count, narrows it
 * to int and boxes it; RemoteConfigManager wraps it in a Lazy, so it runs once.
 */
package app.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ColdStartVipCount extends Lambda<Object> implements Function0<Object> {
    public static final ColdStartVipCount INSTANCE = new ColdStartVipCount();

    @Override
    public final Object invoke() {
        return Integer.valueOf(
                (int) RemoteConfigManager.INSTANCE.getLong("cold_start_show_vip_count"));
    }

    public ColdStartVipCount() {
        super(0);
    }
}
