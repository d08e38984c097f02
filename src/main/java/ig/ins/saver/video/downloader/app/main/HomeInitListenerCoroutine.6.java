package ig.ins.saver.video.downloader.app.main;

import bi.p;

import app.membership.ui.LimitDiscountDialog;

import vh.i;

@vh.e_2(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends i implements p {

    /**
     * Returns the dialog's companion when the control-flow state is negative, otherwise null.
     */
    public static LimitDiscountDialog.Companion getCompanionOrNull() {
        // Zero is not negative, so a zero state also yields null; callers must check for null
        // before using the companion.
        return ControlFlowState.value()
                < 0 ? LimitDiscountDialog.Companion : null;
    }
}
