/*
 * Captures one screen change (previous and current screen, timestamp and force flag) so it can be
 * run later by whatever executes this Runnable. It hands these values to
 * ScreenTracker.recordScreenChange.
 */
package app.measurement;

public final class ListenerTask implements Runnable {
    public final ScreenTracker owner;
    public final ScreenInfo previous;
    public final ScreenInfo current;
    public final long timestamp;
    public final boolean force;

    public ListenerTask(ScreenTracker tracker, ScreenInfo previous, ScreenInfo current, long timestamp, boolean force) {
        this.owner = tracker;
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
        this.force = force;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The last argument is null, so no screen_view event parameters are passed, unlike
        // ScreenViewTask.
        this.owner.recordScreenChange(this.previous, this.current, this.timestamp, this.force, null);
    }
}
