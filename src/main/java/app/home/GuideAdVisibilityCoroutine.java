/*
 * Reacts to a visibility flag for the home fragment. When visible is true it removes any ad views
 * from the fragment's ad container; when false it leaves the layout alone. It completes without
 * suspending, and each invoke builds a fresh instance that carries the same fragment and flag.
 */
package app.home;

import android.widget.FrameLayout;

import app.ui.binding.FragmentHomeBinding;
import views.AdViewsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.HomeFragment$initObserver$7$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class GuideAdVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final boolean visible;

    public GuideAdVisibilityCoroutine(HomeFragment homeFragment, boolean visible, Continuation<? super GuideAdVisibilityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = homeFragment;
        this.visible = visible;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the fragment and flag into the new instance, so a re-created coroutine acts on
        // the same values.
        return (Continuation<Unit>) (Continuation) new GuideAdVisibilityCoroutine(this.fragment, this.visible, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        // The false branch makes no change to any view.
        if (!this.visible) {
            int noId = HomeFragment.NO_ID;
            homeFragment.getClass();
        } else {
            // The binding and its adContainer are both null-checked, and if either is missing
            // nothing is cleared.
            FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
            if (fragmentHomeBinding != null) {
                FrameLayout frameLayout = fragmentHomeBinding.adContainer;
                if (frameLayout != null) {
                    // Clears only the ad container, not the rest of the home layout.
                    AdViewsKt.clearAdViews(frameLayout);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideAdVisibilityCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
