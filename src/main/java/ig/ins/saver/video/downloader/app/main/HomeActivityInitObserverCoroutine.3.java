package ig.ins.saver.video.downloader.app.main;

import android.os.Handler;

import bi.p;

import ig.ins.saver.video.downloader.app.base.BaseActivity;

import vh.i;

@vh.e_2(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initObserver$3$2$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeActivityInitObserverCoroutine extends i implements p {

    // Returns the activity's handler, or null when the gate level is positive.
    public static Handler getActivityHandler(Object activity) {
        // The cast runs only at level zero or below, where a non-BaseActivity argument throws
        // ClassCastException.
        return RuntimeGate.level()
                <= 0 ? ((BaseActivity) activity).handler : null;
    }
}
