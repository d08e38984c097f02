// Stand-in for AdMob's RewardedAd: loads with no network; a show runs the full-screen callbacks and a paid event and grants its reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    /**
     * The reward here is fixed at 1 of type "reward", while the SDK takes it from the ad unit's
     * reward settings.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private RewardedAd(String adUnitId, ResponseInfo responseInfo) {
        super(adUnitId, responseInfo);
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
            final RewardedAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, new StandInAds.LoadResult() {
            @Override
            public void loaded(ResponseInfo responseInfo) {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId, responseInfo));
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public RewardItem getRewardItem() {
        return REWARD;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        showOnce(() -> rewardListener.onUserEarnedReward(REWARD));
    }
}
