/*
 * Queries user properties by name and origin. On the worker thread it builds app metadata. It then
 * gives runOnService a CallbackQueryTask carrying the name, origin, metadata and callback, so the
 * results reach the caller through that callback rather than a return value.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class GetUserPropertiesTask implements Runnable {
    public final com.google.android.gms.internal.measurement.x0_2 callback;
    public final String name;
    public final AppMeasurementDynamiteService service;
    public final String origin;

    public GetUserPropertiesTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.x0_2 callback, String name, String origin) {
        this.service = service;
        this.callback = callback;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public final void run() {
        AppInstanceIdManager manager = service.z.getAppInstanceIdManager();
        com.google.android.gms.internal.measurement.x0_2 callback = this.callback;
        String name = this.name;
        String origin = this.origin;
        // Thread and initialization checks come before buildMetadata, as in AppInstanceIdTask.
        manager.checkOnWorkerThread();
        manager.checkInitialized();
        AppMetadata metadata = manager.buildMetadata(false);
        manager.runOnService(new CallbackQueryTask(manager, name, origin, metadata, callback));
    }
}
