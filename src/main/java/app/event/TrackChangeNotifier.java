/*
 * Forwards a position discontinuity, meaning the event time, an int reason and a position, to each
 * listener; the constructor's fourth argument is not stored.
 */
package app.event;

import util.ListenerSet.ListenerInvocation;

public final class TrackChangeNotifier implements ListenerInvocation {
    public final EventListener.EventTime eventTime;
    public final int reason;
    public final long positionMs;

    public TrackChangeNotifier(EventListener.EventTime eventTime, int i, long j, long j2) {
        this.eventTime = eventTime;
        this.reason = i;
        this.positionMs = j;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).onPositionDiscontinuity(this.eventTime, this.reason, this.positionMs);
    }
}
