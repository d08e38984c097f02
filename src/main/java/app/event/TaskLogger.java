/*
 * Applies the remote configuration whenever its task completes and ignores the task's outcome; the
 * three-argument constructor stores nothing, and the invocation only checks the listener.
 */
package app.event;

import app.config.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet.Event;

public final class TaskLogger implements Event, OnCompleteListener {

    public TaskLogger() {
    }

    @Override
    public void onComplete(Task task) {
        // The task itself must be non-null, though its result and status are never read.
        Intrinsics.checkNotNullParameter(task, "it");
        RemoteConfigManager.INSTANCE.getClass();
        RemoteConfigManager.applyRemoteConfig();
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    public TaskLogger(int i, long j, AnalyticsListener.EventTime eventTime) {
    }
}
