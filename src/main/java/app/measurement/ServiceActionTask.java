/*
 * Runs the container's handling of one event submitted by the service stub. Each run first calls
 * ensureReady on the service's container and only then passes the stored event and origin to
 * processEvent, so the readiness step always comes before processing within a run.
 */
package app.measurement;

public final class ServiceActionTask implements Runnable {
    public final AppMeasurementService service;
    public final EventParcel event;
    public final String origin;

    public ServiceActionTask(AppMeasurementService service, EventParcel event, String origin) {
        this.service = service;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final void run() {
        AppMeasurementService service = this.service;
        AppServiceContainer container = service.container;
        container.ensureReady();
        AppServiceContainer eventContainer = service.container;
        EventParcel event = this.event;
        String origin = this.origin;
        eventContainer.processEvent(event, origin);
    }
}
