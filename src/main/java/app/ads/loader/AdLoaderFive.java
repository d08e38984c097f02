/*
 * Adapts the base rewarded ad to ShowableAd. isReady reports canShow and show hands off to showAd,
 * so both interfaces agree on readiness.
 */
package app.ads.loader;

import androidx.fragment.app.FragmentActivity;

import app.ads2.BaseRewardedAd;
import app.ads2.ShowableAd;
import callbacks.AdCallback;

/**
 * The rewarded ad that AdFactory makes for AdType.REWARD (ordinal 5).
 */
public final class AdLoaderFive extends BaseRewardedAd implements ShowableAd {

    public AdLoaderFive(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public boolean isReady() {
        return canShow();
    }

    @Override
    public void show(FragmentActivity activity, AdCallback callback) {
        showAd(activity, callback);
    }
}
