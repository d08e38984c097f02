/*
 * Wraps one target object for two roles: as a listener invocation it only checks the listener, and
 * as a success continuation it activates the stored config fetcher.
 */
package app.event;

import remoteconfig.ConfigFetcher;
import tasks.SuccessContinuation;
import tasks.Task;
import util.ListenerSet.ListenerInvocation;

public final class ObjectEventNotifier implements ListenerInvocation, SuccessContinuation {
    public final Object target;

    public ObjectEventNotifier(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }

    @Override
    public final Task then(Object obj) {
        // The target must be a ConfigFetcher, otherwise this cast throws ClassCastException; the
        // incoming result is ignored, and the task from activate() is returned so the chain waits
        // for it.
        ConfigFetcher configFetcher = (ConfigFetcher) this.target;
        return configFetcher.activate();
    }
}
