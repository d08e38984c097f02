package ig.ins.saver.video.downloader.app.main;

import bi.Function2;

import uh.CoroutineSingletons;

import vh.DebugMetadata;
import vh.SuspendLambda;

/**
 * Maps this coroutine back to HomeActivity.kt for stack traces; the empty line table records no
 * suspension points.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends SuspendLambda implements Function2 {

    // Yields the suspension marker when the flag value is negative, otherwise null.
    public static CoroutineSingletons coroutineSuspendedOrNull() {
        // Strict comparison, so zero yields null, not suspended.
        return BranchFlags.flagValue()
                < 0 ? CoroutineSingletons.COROUTINE_SUSPENDED : null;
    }
}
