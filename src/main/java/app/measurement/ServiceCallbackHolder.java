/*
 * Holds a dynamite service and an a1_2 listener together as two final fields, with no behavior of
 * its own.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackHolder {
    public final com.google.android.gms.internal.measurement.a1_2 listener;
    public final AppMeasurementDynamiteService service;

    public ServiceCallbackHolder(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.a1_2 listener) {
        this.service = service;
        this.listener = listener;
    }
}
