/*
 * On the service client's worker thread, builds app info and queues a ServiceQueryTask that
 * carries the origin, name, active flag and result callback. That task runs once the client is
 * connected. The client is reached through the measurement service held by the given service.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.x0_2 callback;
    public final String origin;
    public final String name;
    public final boolean active;

    public ServiceEventTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.x0_2 callback, String origin, String name, boolean active) {
        this.service = service;
        this.callback = callback;
        this.origin = origin;
        this.name = name;
        this.active = active;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppMeasurementDynamiteService dynamiteService = this.service;
        MeasurementService measurement = dynamiteService.z;
        ServiceClient client = measurement.getServiceClient();
        com.google.android.gms.internal.measurement.x0_2 resultCallback = this.callback;
        String originName = this.origin;
        String propertyName = this.name;
        boolean isActive = this.active;
        // Both checks run before buildAppInfo, so app info is built only on the worker thread and
        // after initialization.
        client.checkOnWorker();
        client.checkInitialized();
        AppInfo appInfo = client.buildAppInfo(false);
        client.runWhenConnected(new ServiceQueryTask(client, originName, propertyName, appInfo, isActive, resultCallback));
    }
}
