/*
 * Clears the fragment's stored downloadAd dialog, then shows the ad page for the show type it
 * receives.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowTypeCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public ShowTypeCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String showType = (String) obj;
        HomeFragment homeFragment = this.fragment;
        // UpgradeCheckFunction stores the dialog that fires this callback in downloadAd. Clearing
        // it first stops the fragment from holding that dialog once the ad page is shown.
        homeFragment.downloadAd = null;
        HomeFragment.showAdPage(homeFragment, showType);
        return Unit.INSTANCE;
    }
}
