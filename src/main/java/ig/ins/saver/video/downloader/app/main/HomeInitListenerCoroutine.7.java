package ig.ins.saver.video.downloader.app.main;

import bi.p;

import vh.i;

// Coroutine body for HomeActivity's init listener.
@vh.e_2(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends i implements p {

    // Hands out the shared table only when the selector reports a negative value.
    public static short[] encodedValuesOrNull() {
        // Zero or any positive selector result yields null, so callers must check before reading
        // the table.
        return BranchSelector.select()
                < 0 ? encodedValues : null;
    }
}
