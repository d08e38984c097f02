/*
 * Handles a rewarded ad's earned-reward callback by logging it, telling the stored callback and
 * then clearing the owner's loaded ad. As a listener invocation it only checks the listener.
 */
package app.event;

import callbacks.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.ads2.BaseRewardedAd;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEventListener implements ListenerSet.Event, OnUserEarnedRewardListener {
    public final Object callback;
    public final Object owner;

    public RewardEventListener(Object obj, Object obj2) {
        this.callback = obj;
        this.owner = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The first argument must be an AdCallback and the second a BaseRewardedAd, otherwise
        // these casts throw.
        AdCallback rewardCallback = (AdCallback) this.callback;
        BaseRewardedAd rewardedAd = (BaseRewardedAd) this.owner;
        int initMarker = BaseRewardedAd.INIT_MARKER;
        Intrinsics.checkNotNullParameter(rewardCallback, "$callback");
        Intrinsics.checkNotNullParameter(rewardedAd, "this$0");
        // All three inputs must be non-null, or the Kotlin checks throw before anything is logged.
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        Logger.tag("BaseRewardedAd").debug("The user earned the reward.: ");
        rewardItem.getAmount();
        Intrinsics.checkNotNullExpressionValue(rewardItem.getType(), "rewardItem.type");
        rewardCallback.onRewardEarned();
        // The ad is cleared only after onRewardEarned returns, so the callback still sees it; if
        // the callback throws, the field is not cleared.
        rewardedAd.rewardedAd = null;
    }
}
