/*
 * A single suspending hook that takes a Session and completes through the continuation.
 */
package app.session;

import ph.Unit;
import th.Continuation;

public interface SessionProcessor {
    Object process(Session session, Continuation<? super Unit> continuation);
}
