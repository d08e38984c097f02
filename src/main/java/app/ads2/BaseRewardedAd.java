/*
 * Loads and shows one rewarded ad for a placement through the Google Mobile Ads rewarded API,
 * holding at most one loaded RewardedAd at a time. load starts a request unless one is already
 * running, the click limit is reached or the user is VIP. Its callback stores the ad, attaches the
 * shared full-screen and paid-event callbacks and resets the retry count. showAd shows only when
 * canShow holds, and keeps the caller's callback so the full-screen callback can report a close or
 * a failure. Dismissal, a show failure and release all drop the ad, so load must succeed again
 * before the next show.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.event.RewardEventListener;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import logging.Logger;

public abstract class BaseRewardedAd extends BaseAd {

    public static final int NO_FLAGS = 0;
    /** The same, under the name the reward listener reads (as BannerAd.INIT_MARKER). */
    public static final int INIT_MARKER = NO_FLAGS;
    /**
     * Null until a load succeeds, and null again after a dismissal, a show failure or release.
     * Whether it is set is the only thing isAdAvailable checks.
     */
    public RewardedAd rewardedAd;
    /**
     * The callback from the latest showAd. It is cleared after a show failure but left in place
     * after a dismissal.
     */
    public AdCallback showCallback;

    /**
     * One listener for every ad this instance loads; onAdLoaded attaches it.
     */
    public final RewardedPaidListener paidEventListener = new RewardedPaidListener(this);

    public BaseRewardedAd(String placementId) {
        super(placementId);
    }

    /**
     * Does nothing when canShow is false, so in that case the caller's callback gets no result at
     * all.
     */
    public final void showAd(@NonNull FragmentActivity context, AdCallback adCallback) {
        if (canShow()) {
            showCallback = adCallback;
            if (rewardedAd != null) {
                rewardedAd.show(context, new RewardEventListener(adCallback, this));
            }
        }
    }

    @Override
    public final boolean canShow() {
        return isAdAvailable() && !ClickLimiter.isClickLimitReached() && !ClickLimiter.isVipUser();
    }

    @Override
    public final boolean isAdAvailable() {
        return rewardedAd != null;
    }

    /**
     * Shared by every ad this instance loads, so a dismissal or a show failure always updates this
     * instance's fields.
     */
    public final FullScreenCallback fullScreenCallback = new FullScreenCallback();

    private final class FullScreenCallback extends FullScreenContentCallback {

        @Override
        public final void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Dropping the shown ad makes canShow false until the next successful load.
            rewardedAd = null;
            if (showCallback != null) {
                showCallback.onAdClosed();
            }
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            rewardedAd = null;
            if (showCallback != null) {
                showCallback.onFailed();
            }
            showCallback = null;
        }

    }

    @Override
    public final void load(Activity context) {
        if (context == null) {
            return;
        }
        Logger.tag("BaseRewardedAd").writeFormatted(3, "loadAd: ");
        // Stops overlapping requests. Either load callback clears loading, so a new load can start
        // after a success or a failure.
        boolean alreadyLoading = loading;
        if (alreadyLoading) {
            Logger.tag("BaseRewardedAd").writeFormatted(3, "want to load break is loading :" + placement + " " + getAdUnitId(false));
            return;
        }
        if (ClickLimiter.isClickLimitReached()) {
            Logger.tag("BaseRewardedAd").writeFormatted(3, "want to load break click :" + placement + " " + getAdUnitId(false));
            return;
        }
        if (ClickLimiter.isVipUser()) {
            Logger.tag("BaseRewardedAd").writeFormatted(3, "want to load break vip :" + placement + " " + getAdUnitId(false));
            return;
        }
        Logger.tag("BaseRewardedAd").writeFormatted(3, "start load interstitial :" + placement + " " + getAdUnitId(false));
        loading = true;
        loadFailed = false;

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, getAdUnitId(true), adRequest, new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure clears the ad and sets loadFailed before calling onLoadFailed, so that
                // hook already sees the failed state.
                rewardedAd = null;
                loading = false;
                loadFailed = true;
                onLoadFailed();
            }

            @Override
            public final void onAdLoaded(@NonNull RewardedAd ad) {
                super.onAdLoaded(ad);
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                if (rewardedAd != null) {
                    rewardedAd.setOnPaidEventListener(paidEventListener);
                }
                loading = false;
                loadFailed = false;
                ResponseInfo responseInfo = ad.getResponseInfo();
                AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                // mediationName stays null when the response reports no loaded adapter.
                mediationName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
                // A successful load resets retryCount to 0.
                retryCount = 0;
            }
        });
    }

    @Override
    public final void release() {
        // Drops only the ad reference; showCallback and the loading flags keep their values.
        rewardedAd = null;
    }

    @Override
    public final AdType getAdType() {
        return AdType.REWARD;
    }

}
