/*
 * Holds a delay and a timestamp. When run, it posts a new k90, built from 1 and this runnable, to
 * the scheduler reached through the owner's A field, which is cast to ServiceWrapper.
 */
package app.measurement;

import com.google.android.gms.internal.ads.k90;
import com.google.android.gms.internal.ads.kh0;

public final class TimedRunnable implements Runnable {
    public final kh0 owner;
    public final long delay;
    public final long timestamp;

    public TimedRunnable(kh0 owner, long delay, long timestamp) {
        this.owner = owner;
        this.delay = delay;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        WorkScheduler scheduler = ((ServiceWrapper) this.owner.A).container.scheduler;
        ServiceContext.checkComponent(scheduler);
        scheduler.post(new k90(1, this));
    }
}
