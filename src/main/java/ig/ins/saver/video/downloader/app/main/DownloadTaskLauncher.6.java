package ig.ins.saver.video.downloader.app.main;

import bi.ConfigBlock;
import app.support.BaseDialogFragment;

import app.home.listeners.Http2Connection;

public final class DownloadTaskLauncher extends BaseDialogFragment implements ConfigBlock {

    @Override
    public final Object apply(Object input) {
        // Any non-String input throws ClassCastException here, before the key check.
        String value = (String)input;
        // Checks the incoming value against a key read from the packed data
        checkParameter(StringCipher.decode(buildTaskKey(), 0, 8, 1161), value);
        HomeActivity activity = LambdaSupport.resolveHomeActivity(this);
        // Cleared even when no task starts below.
        activity.l0 = null;
        boolean checkKey = isTaskQueued(value, LambdaSupport.decode(buildTaskKey(), 8, 2, 595));
        if (checkKey) {
            startTask(scopeOf(activity), null, new Http2Connection(activity, null), 3);
        }
        // Returned whether or not the task was started.
        return buildResult();
    }

}
