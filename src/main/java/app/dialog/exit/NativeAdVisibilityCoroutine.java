/*
 * A Kotlin suspend-lambda body that changes the exit dialog's ad container. e copies the lambda
 * with a new continuation, and r builds that copy and runs its l. l never suspends. When $show is
 * true, it sets adContainer's visibility to 8, which is View.GONE. When $show is false, it only
 * reads ExitConfirmDialog.STATE_FLAGS. Both paths return q_2.a.
 */
package app.dialog.exit;

import databinding.ExitConfirmBinding;

import bi.p;

import ph.k_2;
import ph.q_2;

import tk.b0_2;

import vh.i;

@vh.e_2(c = "ig.ins.saver.video.downloader.app.dialog.ExitConfirmDialog$showNativeAd$1$1$1", f = "ExitConfirmDialog.kt", l = {}, m = "invokeSuspend")
public final class NativeAdVisibilityCoroutine extends i implements p {
    public final ExitConfirmDialog dialog;
    public final boolean $show;

    public NativeAdVisibilityCoroutine(ExitConfirmDialog dialog, boolean z, th.d_2<? super NativeAdVisibilityCoroutine> continuation) {
        super(2, (th.d_2) continuation);
        this.dialog = dialog;
        this.$show = z;
    }

    @Override
    public final th.d_2<q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<q_2>) (th.d_2) new NativeAdVisibilityCoroutine(this.dialog, this.$show, (th.d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        return ((NativeAdVisibilityCoroutine) (Object) e((b0_2) obj, (th.d_2) obj2)).l(q_2.a);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 suspended = uh.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        ExitConfirmDialog exitConfirmDialog = this.dialog;
        // Visibility changes only on the true branch, so passing true is what hides the container.
        if (!this.$show) {
            int i = ExitConfirmDialog.STATE_FLAGS;
        } else {
            ExitConfirmBinding binding = exitConfirmDialog.binding;
            ci.k_2.c(binding);
            binding.adContainer.setVisibility(8);
        }
        return q_2.a;
    }
}
