/*
 * Real-time update listener registered by RemoteConfigManager.fetchAndActivate: each pushed update
 * triggers activate() on the shared config with a TaskLogger attached to the result, while update
 * errors are dropped.
 */
package app.config;

import app.event.TaskLogger;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigListener implements ConfigUpdateListener {
    @Override
    public final void onError(FirebaseRemoteConfigException task) {}

    @Override
    public final void onUpdate(ConfigUpdate onCompleteListener) {
        FirebaseRemoteConfig remote =
                RemoteConfigManager.INSTANCE.getFirebase();
        remote.activate().addOnCompleteListener(new TaskLogger());
    }
}
