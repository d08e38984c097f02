package app.config;

import app.support.BaseDialogFragment;
import app.functions.AnimationEndCallback;

public final class LimitVipShowCount extends BaseDialogFragment implements AnimationEndCallback {
    public static final LimitVipShowCount INSTANCE = new LimitVipShowCount();

    /**
     * Missing or unrecognised limit_vip_show_count values give false, boxed as a Boolean.
     */
    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                RemoteConfigManager.INSTANCE.getBoolean("limit_vip_show_count"));
    }

    public LimitVipShowCount() {
        super(0);
    }
}
