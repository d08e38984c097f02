package app.event;

import adcallback.RewardCallback;
import jvm.Intrinsics;
import logging.Logger;
import rewardedad.BaseRewardedAd;
import util.ListenerSet.ListenerInvocation;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The callback must be a RewardCallback and the owner a BaseRewardedAd, since onUserEarnedReward
 * casts both.
 */
public final class RewardEventListener implements ListenerInvocation, OnUserEarnedRewardListener {
    public final Object callback;
    public final Object owner;

    public RewardEventListener(Object obj, Object obj2) {
        this.callback = obj;
        this.owner = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardCallback rewardCallback = (RewardCallback) this.callback;
        BaseRewardedAd rewardedAd = (BaseRewardedAd) this.owner;
        int initMarker = BaseRewardedAd.INIT_MARKER;
        Intrinsics.checkParameter("$callback", rewardCallback);
        Intrinsics.checkParameter("this$0", rewardedAd);
        Intrinsics.checkParameter("rewardItem", rewardItem);
        Logger.tag("BaseRewardedAd").debug("The user earned the reward.: ");
        // The amount and type are read but not forwarded, so the callback gets no reward details.
        rewardItem.getAmount();
        Intrinsics.checkExpression("rewardItem.type", rewardItem.getType());
        rewardCallback.onRewardEarned();
        // Runs after the callback and drops the ad reference, so the owner no longer holds this ad
        // as loaded.
        rewardedAd.loadedAd = null;
    }
}
