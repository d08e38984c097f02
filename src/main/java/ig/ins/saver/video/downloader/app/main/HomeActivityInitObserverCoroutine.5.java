package ig.ins.saver.video.downloader.app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine stack traces use this metadata to name the Kotlin source lambda, so keep it matching
 * if the lambda moves.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initObserver$3$2$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeActivityInitObserverCoroutine extends SuspendLambda implements Function2 {

    // Each call builds its own instance because a SuspendLambda holds per-run state and cannot be
    // started twice.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh coroutine instance and runs it with the unit result.
        return CoroutineInvoker.invokeSuspend((HomeActivityInitObserverCoroutine) create(this,
                (CoroutineScope) scope, (Continuation) continuation),
                unitInstance());
    }
}
