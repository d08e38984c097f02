package app.config;

import app.support.BaseDialogFragment;
import app.functions.AnimationEndCallback;

public final class UseOtherReelApi extends BaseDialogFragment implements AnimationEndCallback {
    public static final UseOtherReelApi INSTANCE = new UseOtherReelApi();

    public UseOtherReelApi() {
        super(0);
    }

    /**
     * Returns false when use_other_reel_api is missing or matches neither boolean pattern.
     */
    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                RemoteConfigManager.INSTANCE.getBoolean("use_other_reel_api"));
    }
}
