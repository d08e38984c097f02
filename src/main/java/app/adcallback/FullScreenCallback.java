package app.adcallback;

import app.ads2.BaseAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.obleria.video.libad.ad.open.InstaAppOpenAd;

/**
 * The app-open ad's show callback: the ad counts as pending while on screen, each click counts
 * toward the daily cap, and a dismissed or failed ad is dropped and a new one loaded.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final InstaAppOpenAd ad;

    public FullScreenCallback(InstaAppOpenAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        ad.pending = true;
    }

    @Override
    public void onAdClicked() {
        BaseAd.ClickLimiter.recordClick();
        ad.getStatistics().reportClick(ad.placement, ad.mediationName);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        reload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        reload();
    }

    private void reload() {
        ad.pending = false;
        ad.setAppOpenAd(null);
        ad.loadAd(false);
    }
}
