// Stand-in for AdMob's InterstitialAd: loads with no network and shows once, running the full-screen callbacks and a paid event.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.StandInFullScreenAd;

public class InterstitialAd extends StandInFullScreenAd {
    private InterstitialAd(String adUnitId, ResponseInfo responseInfo) {
        super(adUnitId, responseInfo);
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, new StandInAds.LoadResult() {
            @Override
            public void loaded(ResponseInfo responseInfo) {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId, responseInfo));
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * The activity is ignored and nothing is drawn, so only the callbacks run, where AdMob shows
     * the ad over that activity.
     */
    public void show(Activity activity) {
        showOnce(null);
    }
}
