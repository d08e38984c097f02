package app.event;

import app.config.RemoteConfigManager;
import jvm.Intrinsics;
import tasks.OnCompleteListener;
import tasks.Task;
import util.ListenerSet.ListenerInvocation;

public final class TaskLogger implements ListenerInvocation, OnCompleteListener {

    public TaskLogger() {
    }

    /**
     * Applies remote config on completion regardless of outcome. The task itself is only
     * null-checked.
     */
    @Override
    public void onComplete(Task task) {
        Intrinsics.checkParameter("it", task);
        RemoteConfigManager.INSTANCE.getClass();
        RemoteConfigManager.applyRemoteConfig();
    }

    @Override
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }

    /**
     * All constructor arguments are discarded.
     */
    public TaskLogger(int i, long j, EventListener.EventTime eventTime) {
    }
}
