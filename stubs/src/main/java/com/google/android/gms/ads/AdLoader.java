// Stand-in for AdMob's AdLoader: loads native ads with no network and hands them to the native-ad listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /**
     * The request is ignored, so only the unit id decides, through StandInAds, whether the load
     * fills or fails.
     */
    public void loadAd(AdRequest adRequest) {
        pending++;
        StandInAds.load(adUnitId, new StandInAds.LoadResult() {
            @Override
            public void loaded(ResponseInfo responseInfo) {
                pending--;
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd(responseInfo, adListener));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void failed(LoadAdError error) {
                pending--;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context is ignored in this stub, unlike AdMob's builder, which uses it for the loads
         * it makes.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
