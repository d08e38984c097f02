package ig.ins.saver.video.downloader.app.main;

import bi.p;

import fragments.HomeFragment;

import vh.i;

// Coroutine step of the home activity's observer: schedules a delayed task on the activity.
@vh.e_2(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initObserver$3$2$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeActivityInitObserverCoroutine extends i implements p {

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
}
