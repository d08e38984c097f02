package ig.ins.saver.video.downloader.app.main;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initObserver$3$2$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeActivityInitObserverCoroutine extends SuspendLambda implements Function2 {

    // Rethrows a failed result only while the pending count is positive.
    public static void throwOnFailureIfPending(Object value) {
        // At zero or below, failures are dropped and the method returns normally.
        if (pending.pendingCount() > 0) {
            // Success values pass; failures rethrow their stored exception.
            ResultKt.throwOnFailure(value);
        }
    }
}
