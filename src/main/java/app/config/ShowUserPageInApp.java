package app.config;

import app.support.BaseDialogFragment;
import app.functions.AnimationEndCallback;

public final class ShowUserPageInApp extends BaseDialogFragment implements AnimationEndCallback {
    public static final ShowUserPageInApp INSTANCE = new ShowUserPageInApp();

    /**
     * Missing or unrecognised show_user_page_in_app values give false, boxed as a Boolean.
     */
    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                RemoteConfigManager.INSTANCE.getBoolean("show_user_page_in_app"));
    }

    public ShowUserPageInApp() {
        super(0);
    }
}
