// Stand-in for Firebase Remote Config's ConfigUpdate: the keys whose values a newer config changes.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

public final class ConfigUpdate {
    private final Set<String> updatedKeys;

    private ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(updatedKeys);
    }

    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdate(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
