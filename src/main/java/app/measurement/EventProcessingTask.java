/*
 * Prepares one incoming event and dispatches it to the service, first passing it through a
 * per-package EES runtime when one is configured and cached. An _cmp event whose _cis parameter is
 * "referrer broadcast" or "referrer API" is renamed to _cmpx before anything else happens. When a
 * runtime is cached, the event's params are converted to a map and the event is evaluated. A
 * successful evaluation dispatches the event, possibly edited, followed by any events the runtime
 * created. In every other case the event is dispatched as it is: the runtime throws or does not
 * apply, no runtime is cached, or the package has no config.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

public final class EventProcessingTask implements Runnable {
    public final AppMeasurementService service;
    public final EventParcel event;
    public final AppMetadata appMetadata;

    public EventProcessingTask(AppMeasurementService service, EventParcel event, AppMetadata appMetadata) {
        this.service = service;
        this.event = event;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        AppMeasurementService service = this.service;
        EventParcel event = this.event;
        AppMetadata appMetadata = this.appMetadata;
        // Throws a NullPointerException right away if the task was built with a null service.
        service.getClass();
        AppServiceContainer container = service.container;
        if ("_cmp".equals(event.name)) {
            EventParams eventParams = event.params;
            if (eventParams != null) {
                if (eventParams.bundle.size() != 0) {
                    String cis = eventParams.bundle.getString("_cis");
                    // Only these two _cis values trigger the rename. Params, origin and timestamp
                    // carry over, so only the name changes.
                    if ("referrer broadcast".equals(cis) || "referrer API".equals(cis)) {
                        container.logger().info.log("Event has been filtered ", event.toString());
                        event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                    }
                }
            }
        }
        String eventName = event.name;
        ServiceConfig serviceConfig = container.config;
        EventConverter eventConverter = container.eventConverter;
        AppServiceContainer.ensureInitialized(serviceConfig);
        String packageName = appMetadata.packageName;
        if (serviceConfig.hasConfig(packageName)) {
            container.logger().debug.log("EES config found for", appMetadata.packageName);
            ServiceConfig currentConfig = container.config;
            AppServiceContainer.ensureInitialized(currentConfig);
            // An empty package name skips the cache lookup and counts as no runtime being loaded.
            com.google.android.gms.internal.measurement.r0_2 runtime = TextUtils.isEmpty(packageName) ? null : (com.google.android.gms.internal.measurement.r0_2) currentConfig.runtimeCache.get(packageName);
            if (runtime != null) {
                com.google.android.gms.internal.measurement.c_2 eesResult = null;
                boolean applied = false;
                try {
                    eesResult = runtime.c;
                    AppServiceContainer.ensureInitialized(eventConverter);
                    HashMap params = EventConverter.bundleToMap(event.params.copyBundle(), true);
                    String mappedName = com.google.android.gms.internal.ads.z1_2.n(eventName, names.EventNames.SOURCE_NAMES, names.EventNames.TARGET_NAMES);
                    // When the name mapping returns null, the event's own name is used.
                    String eesEventName = mappedName != null ? mappedName : eventName;
                    com.google.android.gms.internal.measurement.b_2 eesEvent = new com.google.android.gms.internal.measurement.b_2(eesEventName, event.timestamp, params);
                    applied = runtime.b(eesEvent);
                } catch (com.google.android.gms.internal.measurement.n1_2 unused) {
                    container.logger().error.log(appMetadata.appId, eventName, "EES error. appId, eventName");
                }
                // An EES exception leaves applied false, so the event still goes out unmodified
                // instead of being lost.
                if (!applied) {
                    container.logger().debug.log("EES was not applied to event", eventName);
                    service.dispatchEvent(event, appMetadata);
                    return;
                }
                // A difference between the result's b and a fields is treated as an edit, and the
                // parcel to dispatch is then rebuilt from b.
                if (!eesResult.b.equals(eesResult.a)) {
                    container.logger().debug.log("EES edited event", event.name);
                    AppServiceContainer.ensureInitialized(eventConverter);
                    event = EventConverter.toEventParcel(eesResult.b);
                }
                service.dispatchEvent(event, appMetadata);
                // The main event always goes out first. Any created events follow in the iteration
                // order of the result's c collection, each converted to its own parcel.
                if (eesResult.c.isEmpty()) {
                    return;
                }
                Iterator<com.google.android.gms.internal.measurement.b_2> it = eesResult.c.iterator();
                while (it.hasNext()) {
                    com.google.android.gms.internal.measurement.b_2 next = it.next();
                    container.logger().debug.log("EES logging created event", next.a);
                    AppServiceContainer.ensureInitialized(eventConverter);
                    service.dispatchEvent(EventConverter.toEventParcel(next), appMetadata);
                }
                return;
            }
            container.logger().debug.log("EES not loaded for", appMetadata.packageName);
            service.dispatchEvent(event, appMetadata);
            return;
        }
        service.dispatchEvent(event, appMetadata);
    }
}
