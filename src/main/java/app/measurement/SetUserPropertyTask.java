/*
 * Sends a user property to the connected service, or clears it when clear is true by sending null
 * in place of the property. With no service, it logs that the data was discarded and returns.
 * After a send, the idle timer is reset.
 */
package app.measurement;

public final class SetUserPropertyTask implements Runnable {
    public final boolean clear;
    public final AppInstanceIdManager owner;
    public final AppMetadata request;
    public final UserAttributeParcel property;

    public SetUserPropertyTask(AppInstanceIdManager owner, AppMetadata request, boolean clear, UserAttributeParcel property) {
        this.owner = owner;
        this.request = request;
        this.clear = clear;
        this.property = property;
    }

    @Override
    public final void run() {
        AppInstanceIdManager manager = owner;
        IMeasurementService service = manager.service;
        // Returning here also skips resetIdleTimer, so a discarded write leaves the timer
        // unchanged.
        if (service == null) {
            AppLogger logger = manager.context.logger;
            ServiceContext.checkReady(logger);
            logger.error.log("Discarding data. Failed to set user property");
            return;
        }
        AppMetadata request = this.request;
        checks.Require.notNull(request);
        // When clear is true the property field is ignored and null goes to sendToService.
        manager.sendToService(service, clear ? null : property, request);
        manager.resetIdleTimer();
    }
}
