/*
 * Holds one DebugActivity and, when l runs, shows a long toast reading "reset okk" on it. e makes
 * a fresh copy bound to the given continuation, and r chains e and l.
 */
package instagram;

import android.widget.Toast;

import bi.p;

import ig.ins.saver.video.downloader.app.debug.DebugActivity;

import ph.k_2;
import ph.q_2;

import th.d_2;

import tk.b0_2;

import vh.e_2;
import vh.i;

@e_2(c = "ig.ins.saver.video.downloader.app.dt.DebugActivity$toastOk$1", f = "DebugActivity.kt", l = {}, m = "invokeSuspend")
public final class ResetToastCoroutine extends i implements p {
    public final DebugActivity activity;

    public ResetToastCoroutine(DebugActivity activity, d_2<? super ResetToastCoroutine> $completion) {
        super(2, (d_2) $completion);
        this.activity = activity;
    }

    @Override
    public final d_2<q_2> e(Object obj, d_2<?> continuation) {
        // The copy shares this object's activity, so every run started through r shows its toast
        // on the same activity.
        return (d_2<q_2>) (d_2) new ResetToastCoroutine(this.activity, (d_2) continuation);
    }

    @Override
    public final Object r(Object coroutineScope, Object continuation) {
        // r builds a fresh instance through e and runs l on it, leaving this object unchanged.
        return ((ResetToastCoroutine) (Object) e((b0_2) coroutineScope, (d_2) continuation)).l(q_2.a);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 coroutineSingletons = uh.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        DebugActivity debugActivity = this.activity;
        // When activity is null, no toast is shown, and q_2.a is still returned.
        if (debugActivity != null) {
            Toast.makeText(debugActivity, "reset okk", 1).show();
            return q_2.a;
        }
        return q_2.a;
    }
}
