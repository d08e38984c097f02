/*
 * Invocation that drops its event time and exception and uses the listener only for a null and
 * type check.
 */
package app.event;

import util.ListenerSet.ListenerInvocation;

public final class ExceptionEventNotifier implements ListenerInvocation {

    public ExceptionEventNotifier(EventListener.EventTime eventTime, Exception exc) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
