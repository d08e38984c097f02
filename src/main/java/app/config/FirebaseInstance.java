package app.config;

import app.support.BaseDialogFragment;
import app.support.EventDispatcher;
import app.functions.AnimationEndCallback;

import app.components.ServiceLocator;

import remoteconfig.client.RemoteConfigInstance;
import remoteconfig.client.RemoteConfigProvider;

public final class FirebaseInstance extends BaseDialogFragment implements AnimationEndCallback {
    public static final FirebaseInstance INSTANCE = new FirebaseInstance();

    /**
     * Resolves the instance registered under the name "firebase" and passes it through
     * checkExpression before returning it; RemoteConfigManager.getFirebase reads it through a
     * Lazy.
     */
    @Override
    public final Object invoke() {
        final RemoteConfigInstance instance =
                ServiceLocator.getInstance()
                        .getRegistry(RemoteConfigProvider.class)
                        .get("firebase");
        EventDispatcher.checkExpression("getInstance()", instance);
        return instance;
    }

    public FirebaseInstance() {
        super(0);
    }
}
