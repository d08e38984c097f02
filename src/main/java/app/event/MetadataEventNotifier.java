/*
 * Stores an event time and its load data and hands both, unchanged, to each listener's
 * onMediaLoad.
 */
package app.event;

import source.MediaLoadData;
import util.ListenerSet.ListenerInvocation;

public final class MetadataEventNotifier implements ListenerInvocation {
    public final EventListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MetadataEventNotifier(EventListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).onMediaLoad(this.eventTime, this.mediaLoadData);
    }
}
