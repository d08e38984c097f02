package ig.ins.saver.video.downloader.app.main;

import androidx.fragment.app.k0_2;

import app.membership.ui.LimitDiscountDialog;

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

    @Override
    public final Object l(Object result) {
        suspendedMarker();
        // A failed resumption result is rethrown here, before any manager is bound or any dialog
        // is shown.
        throwOnFailure(result);
        ah.d_2.a_2 companion = dialogCompanion();
        k0_2 manager = managerOf(HomeListenerAccess.outerOf(this));
        // Both arguments below are slices of the same encoded string pool
        bindManager(StringPoolDecoder.decode(stringPool(),
                0, 22, 2674), manager);
        DialogLauncher.prepare(companion);
        showDialog(manager,
                DialogLauncher.hostOf(this),
                HomeListenerAccess.decode(stringPool(),
                22, 14, 3112));
        // The body never suspends, so this one step finishes the coroutine.
        return unitResult();
    }

    // Shows the limit discount dialog only while the guard value is negative.
    public static void showLimitDiscountDialog(Object owner, long count, Object target) {
        if (ControlFlowGuard.check() < 0) {
            // Owner must be a k0_2 and target a String or null; any other type throws
            // ClassCastException before the dialog opens.
            LimitDiscountDialog.Companion.show((k0_2) owner, count, (String) target);
        }
    }

    /**
     * Kotlin reads this to name the coroutine's frames in stack traces and debuggers.
     */
    // Forwards to create() on the given lambda while the gate status is non-negative.
    public static Continuation callCreate(Object lambda,
            Object value, Object completion) {
        // A negative gate status yields null without calling create(); otherwise lambda must be a
        // HomeInitListenerCoroutine and completion a Continuation, or the casts throw.
        return CallGate.status()
                >= 0 ? ((HomeInitListenerCoroutine) lambda).create(value, (Continuation) completion) : null;
    }
}
