package ig.ins.saver.video.downloader.app.main;

import bi.p;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ph.q_2;

/**
 * The empty l list means this lambda records no suspension points; the metadata feeds coroutine
 * debugging.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends SuspendLambda implements p {

    // Returns the shared q_2 value while the count is not negative, null otherwise.
    public static q_2 resultIfCountNonNegative() {
        // A count of zero still returns q_2.a, so only negative counts give null.
        return InitStateHolder.count() >= 0 ? q_2.a : null;
    }
}
