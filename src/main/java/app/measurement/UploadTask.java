/*
 * Checks that the container has started, then passes the app metadata to handleApp.
 * ServiceInitTask kind 0 calls the same method after consent changes.
 */
package app.measurement;

public final class UploadTask implements Runnable {
    public final AppMetadata request;
    public final AppMeasurementService owner;

    public UploadTask(AppMeasurementService owner, AppMetadata request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        AppMeasurementService service = owner;
        service.container.verifyStarted();
        service.container.handleApp(request);
    }
}
