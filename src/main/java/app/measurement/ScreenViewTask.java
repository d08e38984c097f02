/*
 * Turns a screen change that carries a parameter bundle into a screen_view record. It removes the
 * screen keys from the bundle, filters the remaining parameters as screen_view event parameters,
 * and hands them to ScreenTracker.recordScreenChange with force set.
 */
package app.measurement;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final ScreenTracker owner;
    public final Bundle params;
    public final ScreenInfo previousScreen;
    public final ScreenInfo currentScreen;
    public final long timestamp;

    public ScreenViewTask(ScreenTracker tracker, Bundle bundle, ScreenInfo previousScreen, ScreenInfo currentScreen, long timestamp) {
        this.owner = tracker;
        this.params = bundle;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenInfo previous = this.previousScreen;
        ScreenInfo current = this.currentScreen;
        long time = this.timestamp;
        Bundle bundle = this.params;
        // The caller's bundle is changed in place: these two keys are removed before filtering, so
        // they never reach the filtered parameters.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        ScreenTracker tracker = this.owner;
        MeasurementUtils utils = tracker.measurement.utils;
        MeasurementService.checkComponent(utils);
        // Force is always true on this path, unlike ListenerTask, which passes its stored flag.
        tracker.recordScreenChange(previous, current, time, true, utils.filterEventParams("screen_view", bundle, null, false));
    }
}
