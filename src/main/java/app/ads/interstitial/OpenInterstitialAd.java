/*
 * Tells the ad framework that this ad is an open-interstitial and gates its loading and showing.
 * Both canShow and canLoad reject a user who has reached the click limit or is a VIP. canShow also
 * requires a loaded ad, and canLoad refuses to start while a load is already running. Unlike the
 * other interstitial, loading here has no cooldown based on when an ad was last shown.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.r21;

import app.ads2.AdType;
import app.ads2.BaseAd;
import app.ads2.BaseInterstitialAd;

public final class OpenInterstitialAd extends BaseInterstitialAd {

    @Override
    public final AdType getAdType() {
        return AdType.OPEN_INTERSTITIAL;
    }

    /**
     * The checks are short-circuited in order, so the click-limit and VIP checks run only once an
     * ad is available; nothing is logged on this path.
     */
    @Override
    public final boolean canShow() {
        if (!isAdAvailable()) {
            return false;
        }

        boolean clickLimit = BaseAd.ClickLimiter.isClickLimitReached();
        if (clickLimit) {
            return false;
        }

        boolean vip = BaseAd.ClickLimiter.isVipUser();
        if (vip) {
            return false;
        }

        return true;
    }

    /**
     * The checks mirror canShow but test the loading flag instead of availability. Each rejection
     * writes a debug log when r21.a(3) allows it.
     */
    @Override
    public final boolean canLoad(Activity activity) {
        boolean isLoading = this.loading;
        boolean isLoggable = r21.a(3);

        if (isLoading) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "AppOpenInterstitialAd want to load break is loading :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        boolean clickLimit = BaseAd.ClickLimiter.isClickLimitReached();
        if (clickLimit) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "AppOpenInterstitialAd want to load break click :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        boolean vip = BaseAd.ClickLimiter.isVipUser();
        if (vip) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "AppOpenInterstitialAd want to load break vip :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        return true;
    }

    public OpenInterstitialAd(String str) {
        super(str);
    }

}
