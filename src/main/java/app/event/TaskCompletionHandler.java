/*
 * Applies the remote configuration once a task completes, whether it succeeded or failed. As a
 * listener invocation it only checks the listener.
 */
package app.event;

import app.config.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet.Event;

public final class TaskCompletionHandler implements OnCompleteListener, Event {

    public TaskCompletionHandler() {
    }

    public TaskCompletionHandler(AnalyticsListener.EventTime eventTime, Exception exc) {
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The task's result is read only after a success, because reading the result of a failed
        // task throws.
        if (task.isSuccessful()) {
            Boolean bool = (Boolean) task.getResult();
        }
        RemoteConfigManager.INSTANCE.getClass();
        // Runs even when the task failed, so the config that is already present is applied either
        // way.
        RemoteConfigManager.applyRemoteConfig();
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
