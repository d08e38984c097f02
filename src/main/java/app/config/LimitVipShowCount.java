/*
 * Zero-argument supplier that returns the remote config flag limit_vip_show_count as a boxed
 * Boolean, read afresh on each invoke call.
 */
package app.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LimitVipShowCount extends Lambda<Object> implements Function0<Object> {
    public static final LimitVipShowCount INSTANCE = new LimitVipShowCount();

    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                RemoteConfigManager.INSTANCE.getBoolean("limit_vip_show_count"));
    }

    public LimitVipShowCount() {
        super(0);
    }
}
