/*
 * Runs on the worker thread to build app metadata and hand the service an AtomicResultQueryTask.
 * That task carries the shared result reference, the key, the value and the persist flag, so the
 * caller's AtomicReference receives whatever it produces.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask implements Runnable {
    public final AppSettings owner;
    public final AtomicReference result;
    public final boolean persist;
    public final String key;
    public final String value;

    public AppInstanceIdTask(AppSettings owner, AtomicReference result, String key, String value, boolean persist) {
        this.owner = owner;
        this.result = result;
        this.key = key;
        this.value = value;
        this.persist = persist;
    }

    @Override
    public final void run() {
        AppInstanceIdManager manager = owner.context.getAppInstanceIdManager();
        AtomicReference result = this.result;
        String key = this.key;
        String value = this.value;
        boolean persist = this.persist;
        // Thread and initialization checks come before metadata is built.
        manager.checkOnWorkerThread();
        manager.checkInitialized();
        AppMetadata metadata = manager.buildMetadata(false);
        manager.runOnService(new AtomicResultQueryTask(manager, result, key, value, metadata, persist));
    }
}
