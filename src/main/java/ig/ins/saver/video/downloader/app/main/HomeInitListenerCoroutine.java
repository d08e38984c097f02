package ig.ins.saver.video.downloader.app.main;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.v_2;

import app.membership.ui.LimitDiscountDialog;
import app.support.EventDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ph.q_2;

import uh.CoroutineSingletons;

/**
 * The empty line list records no suspension points for this lambda's stack-trace metadata.
 * Maps this coroutine back to HomeActivity.kt for stack traces; the empty line table records no
 * suspension points.
 * The empty l list means this lambda records no suspension points; the metadata feeds coroutine
 * debugging.
 */
// Coroutine body for HomeActivity's init listener.
// Coroutine launched from the home screen's listener setup.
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

    // Yields the suspension marker when the flag value is negative, otherwise null.
    public static CoroutineSingletons coroutineSuspendedOrNull() {
        // Strict comparison, so zero yields null, not suspended.
        return BranchFlags.flagValue()
                < 0 ? CoroutineSingletons.COROUTINE_SUSPENDED : null;
    }

    // Gives the host's r() result while the branch flag is not positive, null otherwise.
    public static k0_2 managerOf(Object host) {
        // The host is cast only when the flag is zero or negative, so a non-v_2 host throws
        // ClassCastException only then.
        return BranchFlag.value()
                <= 0 ? ((v_2) host).r() : null;
    }

    /**
     * Returns the dialog's companion when the control-flow state is negative, otherwise null.
     */
    public static LimitDiscountDialog.Companion getCompanionOrNull() {
        // Zero is not negative, so a zero state also yields null; callers must check for null
        // before using the companion.
        return ControlFlowState.value()
                < 0 ? LimitDiscountDialog.Companion : null;
    }

    // Hands out the shared table only when the selector reports a negative value.
    public static short[] encodedValuesOrNull() {
        // Zero or any positive selector result yields null, so callers must check before reading
        // the table.
        return BranchSelector.select()
                < 0 ? encodedValues : null;
    }

    // Returns the shared q_2 value while the count is not negative, null otherwise.
    public static q_2 resultIfCountNonNegative() {
        // A count of zero still returns q_2.a, so only negative counts give null.
        return InitStateHolder.count() >= 0 ? q_2.a : null;
    }

    // Forwards an event name and its payload to the dispatcher when the runtime check is positive.
    public static void forwardEvent(Object name,
            Object payload) {
        // Only a strictly positive value dispatches; zero or negative drops the event silently.
        if (RuntimeChecks.currentValue()
                > 0) {
            // A non-String name throws ClassCastException here, while a null name passes the cast
            // unchanged.
            EventDispatcher.dispatch((String) name, payload);
        }
    }
}
