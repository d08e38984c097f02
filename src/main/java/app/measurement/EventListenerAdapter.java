/*
 * Forwards each measurement event to a remote listener, passing timestamp, params, origin and name
 * through unchanged. A RemoteException from the listener is caught and logged as a warning through
 * the service's context, so a remote failure does not propagate back to the code that raised the
 * event.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements MeasurementEventListener {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.a1_2 listener;

    public EventListenerAdapter(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.a1_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        try {
            // keeps the RemoteException handler valid for the listener call below
            if (false) {
                throw (RemoteException) null;
            }
            this.listener.b0(timestamp, params, origin, name);
        } catch (RemoteException e) {
            ServiceContext serviceContext = this.service.z;
            // With no context there is no logger to use, so the failure is dropped without being
            // logged.
            if (serviceContext != null) {
                AppLogger logger = serviceContext.logger;
                ServiceContext.checkComponent(logger);
                logger.warning.log("Event listener threw exception", e);
            }
        }
    }
}
