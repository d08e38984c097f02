package ig.ins.saver.video.downloader.app.main;

import bi.p;

import vh.i;

@vh.e_2(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initObserver$3$2$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeActivityInitObserverCoroutine extends i implements p {

    // Static bridge to e(); the guard value decides whether the call is made at all.
    public static th.d_2 createContinuation(Object o,
            Object o1, Object o2) {
        // A negative guard returns null without casting o; otherwise o must be this class, or the
        // cast throws.
        return BranchGuard.value()
                >= 0 ? ((HomeActivityInitObserverCoroutine) o).e(o1, (th.d_2) o2) : null;
    }
}
