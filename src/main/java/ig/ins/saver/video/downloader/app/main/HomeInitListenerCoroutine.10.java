package ig.ins.saver.video.downloader.app.main;

import androidx.fragment.app.k0_2;

import bi.p;

import vh.i;

@vh.e_2(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends i implements p {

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
}
