package app.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FirebaseInstance extends Lambda<Object> implements Function0<Object> {
    public static final FirebaseInstance INSTANCE = new FirebaseInstance();

    /**
     * Resolves the default FirebaseRemoteConfig and passes it through
     * checkExpression before returning it; RemoteConfigManager.getFirebase reads it through a
     * Lazy.
     */
    @Override
    public final Object invoke() {
        final FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }

    public FirebaseInstance() {
        super(0);
    }
}
