package ig.ins.saver.video.downloader.app.main;

import androidx.fragment.app.k0_2;

import functions.Function2;

import coroutines.CoroutineDebugMetadata;
import coroutines.SuspendLambda;

import app.membership.ui.LimitDiscountDialog;

@CoroutineDebugMetadata(
    c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1",
    f = "HomeActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class HomeInitListenerCoroutine extends SuspendLambda implements Function2 {

    // Shows the limit discount dialog only while the guard value is negative.
    public static void showLimitDiscountDialog(Object owner, long count, Object target) {
        if (ControlFlowGuard.check() < 0) {
            // Owner must be a k0_2 and target a String or null; any other type throws
            // ClassCastException before the dialog opens.
            LimitDiscountDialog.Companion.show((k0_2) owner, count, (String) target);
        }
    }
}
