/*
 * Runs one of two jobs, chosen by kind. Kind 0 reads a string flag for the current app id into a
 * shared AtomicReference and notifies one waiter on it; the notify sits in finally, so a lookup
 * that throws still wakes the waiter. Any other kind applies a task continuation to a finished
 * handle and then registers the target on the handle the continuation returns, so the target
 * settles with that handle's outcome. An exception thrown by the continuation becomes the target's
 * failure.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ContinuationTask implements Runnable {
    /**
     * 0 selects the flag lookup. Every other value selects chaining, and then target must be a
     * TaskContinuation and argument a TaskHandle.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ContinuationTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        tasks.TaskHandle next;
        switch (kind) {
            case 0:
                synchronized ((AtomicReference) argument) {
                    try {
                        ((AtomicReference) argument).set(
                                ((AppSettings) target).service.flags.getString(((AppSettings) target).service.appInfo().getAppId(), AppConstants.LOOKUP_FLAG));
                    } finally {
                        ((AtomicReference) argument).notify();
                    }
                }
                break;

            default:
                try {
                    next = (tasks.TaskHandle) ((tasks.TaskContinuation) target).continuation.then((tasks.TaskHandle) argument);
                } catch (tasks.ExecutionFailure e) {
                    // An ExecutionFailure that wraps an Exception reports the inner exception. A
                    // cause that is not an Exception, such as an Error, reports the wrapper
                    // itself.
                    if (e.getCause() instanceof Exception) {
                        ((tasks.TaskContinuation) target).result.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((tasks.TaskContinuation) target).result.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((tasks.TaskContinuation) target).result.setException(e2);
                    return;
                }
                // There is no handle to listen to, so the target is failed directly with a
                // NullPointerException.
                if (next == null) {
                    ((tasks.TaskContinuation) target).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                tasks.ImmediateExecutor executor = tasks.DirectExecutors.IMMEDIATE;
                tasks.TaskContinuation listener = (tasks.TaskContinuation) target;
                // The same target is registered for success, failure and cancel, so it hears
                // whichever of these outcomes next reaches.
                next.addSuccessListener(executor, listener);
                next.addFailureListener(executor, listener);
                next.addCancelListener(executor, listener);
                return;
        }
    }
}
