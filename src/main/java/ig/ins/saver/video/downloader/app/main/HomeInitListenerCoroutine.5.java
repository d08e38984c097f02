package ig.ins.saver.video.downloader.app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin reads this to name the coroutine's frames in stack traces and debuggers.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends SuspendLambda implements Function2 {

    // Forwards to create() on the given lambda while the gate status is non-negative.
    public static Continuation callCreate(Object lambda,
            Object value, Object completion) {
        // A negative gate status yields null without calling create(); otherwise lambda must be a
        // HomeInitListenerCoroutine and completion a Continuation, or the casts throw.
        return CallGate.status()
                >= 0 ? ((HomeInitListenerCoroutine) lambda).create(value, (Continuation) completion) : null;
    }
}
