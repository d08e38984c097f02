package ads.nativead;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adcache.AdManager;
import app.ads2.AdType;
import app.ads2.BaseNativeAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.u9_2;
import com.obleria.video.libad.ad.banner.AdConfig;

import ins.freevideodownload.pro.R;

/**
 * An AdMob native ad. It loads through AdLoader under the same gates as the other formats (one
 * request at a time, none once the daily click cap is reached or for a VIP user), renders into the
 * template layouts, and counts its clicks toward the daily cap.
 */
public class AdmobNativeAd extends BaseNativeAd {
    public final AdConfig adConfig;
    public final NativePaidEventListener eventHelper = new NativePaidEventListener(this);
    public final NativeLoadedListener loadedListener = new NativeLoadedListener(this);
    private boolean clicked;

    public AdmobNativeAd(String adUnitId, AdConfig adConfig) {
        super(adUnitId);
        this.adConfig = adConfig;
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }

    @Override
    public void requestAd() {
        Context context = AdManager.application;
        if (context == null || loading || ClickLimiter.isClickLimitReached() || ClickLimiter.isVipUser()) {
            return;
        }
        loading = true;
        loadFailed = false;
        getStatistics().reportLoadStart(placement);
        AdLoader adLoader = new AdLoader.Builder(context, getAdUnitId(true))
                .forNativeAd(ad -> {
                    loadedListener.onNativeAdLoaded(ad);
                    loading = false;
                    retryCount = 0;
                    getStatistics().reportLoadSuccess(placement, mediationName);
                    if (adResponse != null) {
                        adResponse.c();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        loadFailed = true;
                        getStatistics().reportLoadFailure(null, error.getCode(), error.getMessage(), placement);
                        onLoadFailed();
                    }

                    @Override
                    public void onAdImpression() {
                        recordImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        ClickLimiter.recordClick();
                        if (!clicked) {
                            getStatistics().reportClick(placement, mediationName);
                        }
                        clicked = true;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a fresh ad; once loaded it is rendered into the container it was last shown in.
     */
    public void refresh() {
        requestAd();
    }

    /**
     * Reports the impression; the first click after it is reported again.
     */
    public void recordImpression() {
        clicked = false;
        u9_2.b(AdManager.application, "ad_show_a",
                new kotlin.Pair<>("site", getStatistics().typeName()),
                new kotlin.Pair<>("type", placement),
                new kotlin.Pair<>("mediation", mediationName));
    }

    /**
     * Shows the ad in the home template, and keeps the container so that a refreshed ad replaces
     * it there.
     */
    @Override
    public boolean renderInLayout(FrameLayout layout) {
        container = layout;
        if (layoutRes == 0) {
            layoutRes = R.layout.layout_ad_native_home;
        }
        return renderInto(layout, layoutRes);
    }

    @Override
    public void populateView(NativeAdView adView) {
        NativeAd ad = nativeAd;
        if (ad == null) {
            return;
        }
        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
        }
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            callToAction.setText(ad.getCallToAction());
            adView.setCallToActionView(callToAction);
        }
        MediaView mediaView = adView.findViewById(R.id.media);
        if (mediaView != null) {
            adView.setMediaView(mediaView);
        }
        adView.setNativeAd(ad);
    }

    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }
}
