package ig.ins.saver.video.downloader.app.main;

import app.home.listeners.Http2Connection;

import bi.l_2;
import bi.p;

import app.support.k_2;
import app.support.m_2;
import app.support.EventDispatcher;

import coroutine.CoroutineLauncher;

import result.Outcome;

import tk.b0_2;
import tk.p1_2;
import tk.y_2;

public final class DownloadTaskLauncher extends m_2 implements l_2 {

    private static final short[] codeTable =
    {
            1274,
            1249,
            1254,
            1278,
            1245,
            1264,
            1273,
            1260,
            562,
            567
    };


    public final HomeActivity activity;

    public DownloadTaskLauncher(HomeActivity activity) {
        super(1);
        // The activity is stored as given, without a null check.
        this.activity = activity;
    }

    // Forwards the key and value only while the runtime check reports a negative value.
    public static void dispatch(Object key, Object value) {
        if (RuntimeCheck.value()
                < 0) {
            // The key must be a String at run time, or this cast throws ClassCastException.
            k_2.f((String) key, value);
        }
    }

    // Yields the shared outcome only while the flag is negative, otherwise null.
    public static Outcome resolveOutcome() {
        // A zero flag is not negative, so it also yields null.
        return FlowFlags.flag()
                < 0 ? Outcome.INSTANCE : null;
    }

    // Compares the two objects only when the shared rank is negative; otherwise reports false.
    public static boolean equals(Object obj, Object obj1) {
        // Being static with two parameters, this overloads Object.equals rather than overriding
        // it.
        return SharedCache.rank() < 0 ? EventDispatcher.a(obj, obj1) : false;
    }

    // The table is only handed out while the flag source reports a negative value.
    public static short[] getCodeTable() {
        if (FlagSource.readFlag() < 0) {
            // Returns the shared array itself, so caller writes show up in later calls.
            return codeTable;
        }
        // A zero flag also yields null.
        return null;
    }

    // Starts the block in the given scope only while the state check allows it.
    public static p1_2 launchTask(Object scope,
            Object context, Object block, int result) {
        // Returns null without launching whenever pollState is above zero, so callers must handle
        // a null job.
        return StateCheck.pollState() <= 0 ? CoroutineLauncher.launch((b0_2) scope, (y_2) context, (p) block, result) : null;
    }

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
