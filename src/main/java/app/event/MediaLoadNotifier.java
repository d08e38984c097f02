/*
 * Forwards a stored MediaLoadData to each listener's onMediaLoadCompleted. Of the constructor's
 * arguments only the load data is kept; the event time, load info, exception and cancel flag are
 * not stored.
 */
package app.event;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import util.ListenerSet.ListenerInvocation;

public final class MediaLoadNotifier implements ListenerInvocation {
    public final MediaLoadData mediaLoadData;

    public MediaLoadNotifier(EventListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean canceled) {
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        // Every listener gets the same instance, so a change made by one listener is seen by the
        // ones after it.
        MediaLoadData mediaLoadData = this.mediaLoadData;
        ((EventListener) obj).onMediaLoadCompleted(mediaLoadData);
    }
}
