/*
 * Runs one of two jobs, chosen by kind. Kind 0 takes the dynamite service's AppInstanceIdManager,
 * builds app metadata and enqueues an AppInstanceIdCallbackTask holding that metadata and the
 * given callback. Any other kind completes a ResultContinuation from a finished handle. A canceled
 * handle cancels the result; otherwise the continuation's value becomes the result, and any
 * exception it throws becomes the failure.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ServiceTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object obj;
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppInstanceIdManager manager = ((AppMeasurementDynamiteService) target).z.getAppInstanceIdManager();
                com.google.android.gms.internal.measurement.x0_2 callback = (com.google.android.gms.internal.measurement.x0_2) argument;
                // Both assert calls run before any metadata is built or any work is enqueued.
                manager.assertOnWorker();
                manager.assertInitialized();
                AppMetadata appMetadata = manager.buildAppMetadata(false);
                manager.enqueue(new AppInstanceIdCallbackTask(manager, appMetadata, callback));
                return;
            default:
                // Cancellation is checked before the continuation runs, so a canceled input never
                // reaches then.
                if (((tasks.TaskHandle) argument).isCanceled())
                {
                    ((tasks.ResultContinuation) target).result.cancel();
                    return;
                }
                try {
                    obj = ((tasks.ResultContinuation) target).continuation.then((tasks.TaskHandle) argument);
                } catch (tasks.ExecutionFailure e) {
                    // An Exception cause is unwrapped. Any other cause leaves the ExecutionFailure
                    // itself as the failure.
                    if (e.getCause() instanceof Exception) {
                        ((tasks.ResultContinuation) target).result.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((tasks.ResultContinuation) target).result.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((tasks.ResultContinuation) target).result.setException(e2);
                    return;
                }
                ((tasks.ResultContinuation) target).result.setResult(obj);
                return;
        }
    }
}
