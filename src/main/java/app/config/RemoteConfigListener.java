package app.config;

import app.event.TaskLogger;

import remoteconfig.client.ConfigEvent;
import remoteconfig.client.ConfigUpdate;
import remoteconfig.client.ConfigUpdateListener;
import remoteconfig.client.RemoteConfigInstance;

public final class RemoteConfigListener implements ConfigUpdateListener {
    @Override
    public final void onUpdate(ConfigUpdate task) {}

    @Override
    public final void onEvent(ConfigEvent onCompleteListener) {
        RemoteConfigInstance remote =
                RemoteConfigManager.INSTANCE.getFirebase();
        remote.getDispatcher().register(new TaskLogger());
    }
}
