package ig.ins.saver.video.downloader.app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The empty line list records no suspension points for this lambda's stack-trace metadata.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends SuspendLambda implements Function2 {
    // Encoded string data
    private static final short[] encodedStrings = {2561, 2567, 2562, 2562, 2589, 2560, 2566, 2612, 2560, 2579, 2581, 2591, 2583,
            2588, 2566, 2623, 2579, 2588, 2579, 2581, 2583, 2560, 3148, 3137, 3163, 3147, 3143, 3165, 3142, 3164, 3191,
            3147, 3140, 3137, 3147, 3139};
    public final HomeActivity this$0;
    // Captured when the coroutine is built and fixed afterwards, because the field is final.
    public final long $timeMillis;

    public HomeInitListenerCoroutine(HomeActivity homeActivity, long j, Continuation<? super HomeInitListenerCoroutine> continuation) {
        // Arity 2 matches Function2, so the coroutine runtime invokes this lambda with two
        // arguments.
        super(2, (Continuation) continuation);
        this.this$0 = homeActivity;
        this.$timeMillis = j;
    }

}
