/*
 * Runnable that picks one of two jobs from an int type. Type 0 reports a player-released event
 * through an AnalyticsCollector and then releases that collector's listeners. Any other type
 * refreshes a native ad.
 */
package app.event;

import events.PlayerReleasedEvent;
import jvm.Intrinsics;
import ads.nativead.AdmobNativeAd;
import ads.nativead.RefreshingNativeAd;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                AnalyticsCollector collector = (AnalyticsCollector) obj;
                // The event time is taken before sending, so the released event carries the
                // collector's current time.
                EventListener.EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1028, new PlayerReleasedEvent(eventTime));
                // Listeners are released only after the event is sent, so they still receive it.
                collector.listeners.release();
                return;
            }
            default: {
                // Every nonzero type lands here, and the target must then be an AdmobNativeAd or
                // the cast throws.
                RefreshingNativeAd nativeAd = (AdmobNativeAd) obj;
                Intrinsics.checkParameter("this$0", nativeAd);
                nativeAd.refresh();
                return;
            }
        }
    }
}
