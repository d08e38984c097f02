/*
 * Runs on the worker thread when an activity pauses. It logs the pause time, posts a delayed
 * TimedRunnable through the pause handler, and stops the engagement timer when engagement tracking
 * is on. ActivityResumedTask later reads the same holder field to remove that posted task.
 */
package app.measurement;

import com.google.android.gms.internal.ads.kh0;

public final class ActivityPausedTask implements Runnable {
    public final long timestamp;
    public final SessionManager owner;

    public ActivityPausedTask(SessionManager owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long time = this.timestamp;
        SessionManager owner = this.owner;
        // Both checks run before any session or engagement state is read or changed.
        owner.checkOnWorkerThread();
        owner.ensureInitialized();
        ServiceContext context = owner.context;
        AppLogger logger = context.logger;
        ServiceContext.checkReady(logger);
        Long boxedTime = time;
        logger.verbose.logWithValue("Activity paused, time", boxedTime);
        kh0 holder = owner.pauseHandler;
        SessionManager host = (SessionManager) holder.A;
        // getClass() only makes a null clock throw NullPointerException here; the time itself
        // comes from System.currentTimeMillis.
        host.context.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Posted with a 2 second delay; removed again if the activity resumes first.
        TimedRunnable pending = new TimedRunnable(holder, currentTimeMillis, time);
        // Kept on the holder so ActivityResumedTask can pass the same object to removeCallbacks.
        holder.z = pending;
        host.handler.postDelayed(pending, 2000L);
        // The engagement timer is cancelled only when tracking is on, so pausing never cancels it
        // otherwise.
        if (context.config.isEngagementTracking()) {
            owner.engagementState.timer.cancel();
        }
    }
}
