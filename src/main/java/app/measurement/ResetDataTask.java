/*
 * Asks the connected measurement service to reset analytics data for the given app metadata. If no
 * service is connected, it logs an error and returns without touching the idle timer. A
 * RemoteException is logged, and the timer is still reset afterwards.
 */
package app.measurement;

import android.os.RemoteException;

public final class ResetDataTask implements Runnable {
    public final AppMetadata request;
    public final AppInstanceIdManager owner;

    public ResetDataTask(AppInstanceIdManager owner, AppMetadata request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        AppMetadata request = this.request;
        AppInstanceIdManager manager = owner;
        IMeasurementService service = manager.service;
        ServiceContext context = manager.context;
        // The early return also skips resetIdleTimer at the end.
        if (service == null) {
            AppLogger logger = context.logger;
            ServiceContext.checkReady(logger);
            logger.error.log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            checks.Require.notNull(request);
            service.resetAnalyticsData(request);
        } catch (RemoteException e) {
            AppLogger logger = context.logger;
            ServiceContext.checkReady(logger);
            logger.error.logWithValue("Failed to reset data on the service: remote exception", e);
        }
        // Reached after a successful call or a logged RemoteException.
        manager.resetIdleTimer();
    }
}
