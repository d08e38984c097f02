/*
 * Invocation that ignores its event time and player snapshot and uses the listener only for a null
 * and type check.
 */
package app.event;

import player.PlayerSnapshot;
import util.ListenerSet.ListenerInvocation;

public final class SimpleEventNotifier implements ListenerInvocation {

    public SimpleEventNotifier(EventListener.EventTime eventTime, PlayerSnapshot snapshot) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
