/*
 * Loads a banner ad into the home fragment, chosen by placement name. "home_banner_ad" calls
 * loadHomeAd and "download_banner_ad" calls loadDownloadBannerAd. Any other value, including null,
 * does nothing. It completes in one invokeSuspend call without suspending.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.HomeFragment$initObserver$6$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class HomeBannerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final String adPlacement;

    public HomeBannerAdCoroutine(HomeFragment homeFragment, String adPlacement, Continuation<? super HomeBannerAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = homeFragment;
        this.adPlacement = adPlacement;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The placement is carried into each new instance, so every run loads the ad it was
        // created for.
        return (Continuation<Unit>) (Continuation) new HomeBannerAdCoroutine(this.fragment, this.adPlacement, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int noId = HomeFragment.NO_ID;
        HomeFragment homeFragment = this.fragment;
        homeFragment.getClass();
        String placement = this.adPlacement;
        // A null placement skips both loads.
        if (placement != null) {
            // The match is exact and case-sensitive, e.g. "Home_Banner_Ad" matches neither branch
            // and loads nothing.
            if (placement.equals("home_banner_ad")) {
                homeFragment.loadHomeAd();
            } else if (placement.equals("download_banner_ad")) {
                homeFragment.loadDownloadBannerAd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeBannerAdCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
