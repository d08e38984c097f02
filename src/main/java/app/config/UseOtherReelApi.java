/*
 * Zero-argument supplier that returns the remote config flag use_other_reel_api as a Boolean;
 * RemoteConfigManager caches it in a Lazy, so later activations do not change it.
 */
package app.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UseOtherReelApi extends Lambda<Object> implements Function0<Object> {
    public static final UseOtherReelApi INSTANCE = new UseOtherReelApi();

    public UseOtherReelApi() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                RemoteConfigManager.INSTANCE.getBoolean("use_other_reel_api"));
    }
}
