package ig.ins.saver.video.downloader.app.main;

import android.os.Handler;

import fragments.HomeFragment;

import ig.ins.saver.video.downloader.app.base.BaseActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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

    // Static bridge to e(); the guard value decides whether the call is made at all.
    public static th.d_2 createContinuation(Object o,
            Object o1, Object o2) {
        // A negative guard returns null without casting o; otherwise o must be this class, or the
        // cast throws.
        return BranchGuard.value()
                >= 0 ? ((HomeActivityInitObserverCoroutine) o).e(o1, (th.d_2) o2) : null;
    }

    // Returns the activity's handler, or null when the gate level is positive.
    public static Handler getActivityHandler(Object activity) {
        // The cast runs only at level zero or below, where a non-BaseActivity argument throws
        // ClassCastException.
        return RuntimeGate.level()
                <= 0 ? ((BaseActivity) activity).handler : null;
    }

    // Coroutine step of the home activity's observer: schedules a delayed task on the activity.
    // Body of invokeSuspend; it has no suspension points, so it runs through in a single call.
    @Override
    public final Object l(Object o) {
        prepareResume();
        checkResult(o);
        CoroutineCalls.beforeSchedule();
        // The same activity supplies both the delay target and the task's argument.
        HomeActivity activity = OuterAccess.homeActivity(this);
        // Runs the task one second later
        CoroutineCalls.postDelayed(delayTarget(activity),
                new HomeFragment(1, activity), 1000L);
        return unitResult();
    }

    /**
     * Coroutine stack traces use this metadata to name the Kotlin source lambda, so keep it matching
     * if the lambda moves.
     */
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
