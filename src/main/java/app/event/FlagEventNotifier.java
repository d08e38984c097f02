/*
 * Invocation that drops its event time and flag and uses the listener only for a null and type
 * check.
 */
package app.event;

import util.ListenerSet.ListenerInvocation;

public final class FlagEventNotifier implements ListenerInvocation {

    public FlagEventNotifier(EventListener.EventTime eventTime, boolean z) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
