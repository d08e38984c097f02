// Stand-in for AdMob's BaseAdView: a banner view that loads with no network and, once loaded and on screen, shows a plain "Ad" placeholder and reports its impression and a paid event.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean impressionPending;
    private boolean destroyed;
    private boolean loading;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on BaseAdView.");
        }
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on BaseAdView.");
        }
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** True from loadAd until that load has answered. */
    public boolean isLoading() {
        return loading;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The request is ignored here, where AdMob sends it with the load, and a failing unit id comes
     * only from the admob.standin.fail property.
     */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        loading = true;
        StandInAds.load(adUnitId, new StandInAds.LoadResult() {
            @Override
            public void loaded(ResponseInfo info) {
                loading = false;
                if (destroyed) {
                    return;
                }
                responseInfo = info;
                showPlaceholder();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                impressionPending = true;
                // The impression is reported as soon as a loaded view is attached, at once or from
                // onAttachedToWindow, rather than when the banner becomes visible on screen as in
                // AdMob.
                if (isAttachedToWindow()) {
                    recordImpression();
                }
            }

            @Override
            public void failed(LoadAdError error) {
                loading = false;
                if (!destroyed && adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (impressionPending) {
            StandInAds.post(this::recordImpression);
        }
    }

    private void recordImpression() {
        if (!impressionPending || destroyed) {
            return;
        }
        impressionPending = false;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.paidValue());
        }
    }

    private void showPlaceholder() {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        // A tap reports clicked and then opened straight away, whereas AdMob opens the ad's
        // landing page.
        label.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
        Context context = getContext();
        int width = adSize.getWidth() <= 0 ? LayoutParams.MATCH_PARENT : adSize.getWidthInPixels(context);
        addView(label, new LayoutParams(width, adSize.getHeightInPixels(context), Gravity.CENTER));
    }
}
