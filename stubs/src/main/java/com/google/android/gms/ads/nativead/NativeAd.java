// Stand-in for AdMob's NativeAd: a plain ad (headline, body, call to action, a solid-colour icon and image) whose impression reports a paid event.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class NativeAd {
    private final ResponseInfo responseInfo;
    private final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    /** Made by AdLoader for each ad it loads. */
    public NativeAd(ResponseInfo responseInfo, AdListener adListener) {
        this.responseInfo = responseInfo;
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    /**
     * The headline, body, call to action and advertiser are fixed strings in this stub, where
     * AdMob returns the ones the served ad carries.
     */
    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "An ad of the AdMob stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Stand-in";
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4));
            }

            @Override
            public Uri getUri() {
                return Uri.EMPTY;
            }
        };
    }

    public MediaContent getMediaContent() {
        return new MediaContent() {
            @Override
            public float getAspectRatio() {
                return 16f / 9f;
            }

            @Override
            public boolean hasVideoContent() {
                return false;
            }

            @Override
            public Drawable getMainImage() {
                return new ColorDrawable(Color.rgb(0x9E, 0x9E, 0x9E));
            }
        };
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    /** The first time a NativeAdView shows the ad: its impression and paid event. */
    void recordImpression() {
        if (impressionRecorded || destroyed) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.paidValue());
        }
    }

    void performClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }
}
