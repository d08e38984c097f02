package app.event;

import app.config.RemoteConfigManager;
import jvm.Intrinsics;
import tasks.OnCompleteListener;
import tasks.Task;
import util.ListenerSet.ListenerInvocation;

public final class TaskCompletionHandler implements OnCompleteListener, ListenerInvocation {

    public TaskCompletionHandler() {
    }

    public TaskCompletionHandler(EventListener.EventTime eventTime, Exception exc) {
    }

    /**
     * Remote config is applied whether or not the task succeeded. The result is read only on
     * success.
     */
    @Override
    public void onComplete(Task task) {
        Intrinsics.checkParameter("task", task);
        if (task.isSuccessful()) {
            Boolean bool = (Boolean) task.getResult();
        }
        RemoteConfigManager.INSTANCE.getClass();
        RemoteConfigManager.applyRemoteConfig();
    }

    @Override
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
