/*
 * Invocation that ignores its event time and only checks the listener's type and that it is not
 * null.
 */
package app.event;

import util.ListenerSet.ListenerInvocation;

public final class NoOpEventNotifier implements ListenerInvocation {

    public NoOpEventNotifier(EventListener.EventTime eventTime) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
