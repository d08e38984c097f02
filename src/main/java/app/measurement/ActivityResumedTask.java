/*
 * Runs on the worker thread when an activity resumes. It logs the resume time and may restart
 * engagement timing at that time. It then removes the delayed task the pause posted, clears both
 * background markers and, if the context is enabled, updates the session tracker with the current
 * wall-clock time.
 */
package app.measurement;

import com.google.android.gms.internal.ads.kh0;

public final class ActivityResumedTask implements Runnable {
    public final SessionManager owner;
    public final long timestamp;

    public ActivityResumedTask(SessionManager owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionManager owner = this.owner;
        owner.checkOnWorkerThread();
        owner.ensureInitialized();
        ServiceContext context = owner.context;
        AppLogger logger = context.logger;
        ServiceContext.checkReady(logger);
        long time = this.timestamp;
        Long boxedTime = time;
        logger.verbose.logWithValue("Activity resumed, time", boxedTime);
        ConfigFlag option = ConfigFlags.resumeEngagementFlag;
        MeasurementConfig config = context.config;
        // Leaving this block early skips the engagement reset. With the resume flag on, the reset
        // runs unless tracking is off and the app is not in the background. For example, tracking
        // off and inBackground true gives a reset. With the flag off, tracking on always resets;
        // otherwise only a set backgroundedFlag does.
        skip: {
            if (config.isFlagEnabled(null, option)) {
                if (!config.isEngagementTracking() && !owner.inBackground) {
                    break skip;
                }
            } else if (!config.isEngagementTracking()) {
                ConsentSettings settings = context.settings;
                ServiceContext.checkComponent(settings);
                if (!settings.backgroundedFlag.get()) {
                    break skip;
                }
            }
            EngagementState state = owner.engagementState;
            state.owner.checkOnWorkerThread();
            state.timer.cancel();
            // Start time and last-event time both take the resume timestamp, so engagement time is
            // counted from this resume.
            state.startTime = time;
            state.lastEventTime = time;
        }
        kh0 holder = owner.pauseHandler;
        SessionManager host = (SessionManager) holder.A;
        host.checkOnWorkerThread();
        // Drop the delayed task posted when the activity was paused.
        TimedRunnable pending = (TimedRunnable) holder.z;
        // The field is null when no pause has posted a task yet.
        if (pending != null) {
            host.handler.removeCallbacks(pending);
        }
        ConsentSettings settings = host.context.settings;
        ServiceContext.checkComponent(settings);
        // Cleared only after the engagement decision above, which reads this flag on one branch.
        settings.backgroundedFlag.set(false);
        host.checkOnWorkerThread();
        host.inBackground = false;
        SessionTracker tracker = owner.sessionTracker;
        tracker.owner.checkOnWorkerThread();
        ServiceComponent helper = tracker.owner;
        // The tracker is updated only while the context reports enabled.
        if (helper.context.isEnabled()) {
            helper.context.clock.getClass();
            tracker.update(false, System.currentTimeMillis());
        }
    }
}
