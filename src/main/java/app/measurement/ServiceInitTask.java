/*
 * One Runnable type serves two jobs, chosen by kind. Kind 0 applies the consent in an AppMetadata
 * to the container of an AppMeasurementService. Any other kind builds and initializes the upload
 * components of an AppServiceContainer and then starts uploads. Because target and arg are plain
 * Objects cast per kind, a pairing that does not match its kind fails with ClassCastException.
 */
package app.measurement;

public final class ServiceInitTask implements Runnable {
    public final Object arg;
    /**
     * With 0, target must be an AppMeasurementService and arg an AppMetadata; with any other
     * value, target must be an AppServiceContainer and arg is not read.
     */
    public final int kind;
    public final Object target;

    public ServiceInitTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Apply the consent carried by the app metadata.
                    AppMeasurementService service = (AppMeasurementService) target;
                    service.container.verifyStarted();
                    AppMetadata metadata = (AppMetadata) this.arg;
                    AppServiceContainer container = service.container;
                    container.getScheduler().checkOnWorkerThread();
                    container.verifyReady();
                    // Consent is stored per package, so an empty package name is rejected before
                    // any state changes.
                    checks.Require.notEmpty(metadata.packageName);
                    ConsentState consent = ConsentState.parse(metadata.consentSetting, 100);
                    String packageName = metadata.packageName;
                    // The old consent is read before setConsent replaces it, so the comparison
                    // below sees the earlier value.
                    ConsentState previousConsent = container.getConsent(packageName);
                    container.getLogger().verbose.logWithValues(packageName, consent, "Setting consent, package, consent");
                    container.setConsent(packageName, consent);
                    // Only the consent types present in the new state are compared; handleApp runs
                    // only when one of them changed.
                    if (consent.differsFrom(previousConsent, (ConsentType[]) consent.states.keySet().toArray(new ConsentType[0]))) {
                        container.handleApp(metadata);
                    }
                    return;
                }
            default:
                {
                    // Create and initialize the container's upload components.
                    AppServiceContainer container = (AppServiceContainer) target;
                    container.getScheduler().checkOnWorkerThread();
                    // Each component is constructed, initialized, and only then stored on the
                    // container, in this fixed order.
                    container.startupMonitor = new StartupMonitor(container);
                    EventStore uploader = new EventStore(container);
                    uploader.initialize();
                    container.eventStore = uploader;
                    MeasurementConfig config = container.getConfig();
                    ServiceBridge bridge = container.bridge;
                    checks.Require.notNull(bridge);
                    // The bridge must be non-null before the config takes it.
                    config.bridge = bridge;
                    UploadState uploadState = new UploadState(container);
                    uploadState.initialize();
                    container.uploadState = uploadState;
                    UploadValidator validator = new UploadValidator(container);
                    validator.initialize();
                    container.validator = validator;
                    EventFilter eventFilter = new EventFilter(container);
                    eventFilter.initialize();
                    container.eventFilter = eventFilter;
                    UploadScheduler uploadScheduler = new UploadScheduler(container);
                    uploadScheduler.initialize();
                    container.uploadScheduler = uploadScheduler;
                    container.uploadHelper = new UploadHelper(container);
                    // A count mismatch is only logged; initialized is still set to true just
                    // below.
                    if (container.expectedComponents != container.initializedComponents) {
                        AppLogger logger = container.getLogger();
                        Integer expected = container.expectedComponents;
                        Integer actual = container.initializedComponents;
                        logger.error.logWithValues(expected, actual, "Not all upload components initialized");
                    }
                    container.initialized = true;
                    container.getScheduler().checkOnWorkerThread();
                    EventStore uploaderRef = container.eventStore;
                    AppServiceContainer.checkComponent(uploaderRef);
                    uploaderRef.prepare();
                    // The first-open time is written only while it is still 0, so later runs keep
                    // the first recorded value.
                    if (container.uploadState.firstOpenTime.get() == 0L) {
                        LongPreference startTime = container.uploadState.firstOpenTime;
                        ((timing.WallClock) container.getClock()).getClass();
                        startTime.set(System.currentTimeMillis());
                    }
                    // Uploads start last, after every component exists and the first-open time is
                    // set.
                    container.startUploads();
                    return;
                }
        }
    }
}
