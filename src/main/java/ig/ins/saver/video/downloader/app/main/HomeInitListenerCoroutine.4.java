package ig.ins.saver.video.downloader.app.main;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.v_2;

import functions.Function2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends SuspendLambda implements Function2 {

    // Gives the host's r() result while the branch flag is not positive, null otherwise.
    public static k0_2 managerOf(Object host) {
        // The host is cast only when the flag is zero or negative, so a non-v_2 host throws
        // ClassCastException only then.
        return BranchFlag.value()
                <= 0 ? ((v_2) host).r() : null;
    }
}
