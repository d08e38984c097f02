// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration: removes a real-time listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
