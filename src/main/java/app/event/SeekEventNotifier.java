/*
 * Invocation that drops its event time and track info and only checks the listener's type and that
 * it is not null.
 */
package app.event;

import player.TracksInfo;
import util.ListenerSet.ListenerInvocation;

public final class SeekEventNotifier implements ListenerInvocation {

    public SeekEventNotifier(EventListener.EventTime eventTime, TracksInfo tracksInfo) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
