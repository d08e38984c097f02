package app.measurement;

/**
 * Stores a session timeout duration in the settings preference and logs the value at verbose
 * level. The duration is stored as given, with no range check in this task.
 */
public final class SessionTimeoutTask implements Runnable {

    public final MeasurementFrontend owner;
    public final long durationMs;

    public SessionTimeoutTask(MeasurementFrontend frontend, long durationMs) {
        this.owner = frontend;
        this.durationMs = durationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementComponent component = this.owner;
        ConsentSettings settings = component.measurement.settings;
        MeasurementService.checkComponent(settings);
        LongPreference sessionTimeout = settings.sessionTimeout;
        long duration = this.durationMs;
        // The preference is written before logging, so the log records a value that has already
        // been saved.
        sessionTimeout.set(duration);
        MeasurementLog log = component.measurement.log;
        MeasurementService.checkLog(log);
        log.verbose.logWithArg("Session timeout duration set", Long.valueOf(duration));
    }
}
