package app.config;

import app.support.BaseDialogFragment;
import app.functions.AnimationEndCallback;

public final class AdvancedParsingLimit extends BaseDialogFragment implements AnimationEndCallback {
    public static final AdvancedParsingLimit INSTANCE = new AdvancedParsingLimit();

    /**
     * Reads advanced_parsing_limit_times as a long and narrows it to int; a missing key yields 0.
     */
    @Override
    public final Object invoke() {
        return Integer.valueOf(
                (int) RemoteConfigManager.INSTANCE.getLong("advanced_parsing_limit_times"));
    }

    public AdvancedParsingLimit() {
        super(0);
    }
}
