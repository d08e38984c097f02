package ads.nativead;

import android.os.Handler;
import android.os.Looper;

import app.adcache.AdManager;
import app.ads2.AdType;
import app.event.TaskRunnable;
import app.support.BaseLambda;

import callback.AnimationEndCallback;

import com.obleria.video.libad.ad.banner.AdConfig;

import common.LazyValue;

/**
 * A native ad that posts a refresh task on the main thread a configured delay after each
 * impression.
 */
public final class RefreshingNativeAd extends AdmobNativeAd {
    public final LazyValue mainHandler$delegate;
    public final LazyValue refreshRunnable$delegate;

    public RefreshingNativeAd(String str, AdConfig adConfig) {
        super(str, adConfig);
        this.mainHandler$delegate = new LazyValue<>(MainHandlerFactory.INSTANCE);
        // Lazily creates the runnable posted after each impression
        final class RefreshRunnableFactory extends BaseLambda implements AnimationEndCallback {
            public RefreshRunnableFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The runnable is created once and reused, so removeCallbacks can find and cancel
                // a pending post.
                return new TaskRunnable(1, RefreshingNativeAd.this);
            }
        }
        this.refreshRunnable$delegate = new LazyValue<>(new RefreshRunnableFactory());
    }

    @Override
    public final AdType getAdType() {
        return AdType.REFRESH_NATIVE;
    }

    @Override
    public final void recordImpression() {
        super.recordImpression();
        LazyValue mainHandler = this.mainHandler$delegate;
        Handler handler = (Handler) mainHandler.getValue();
        LazyValue refreshRunnable = this.refreshRunnable$delegate;
        // Cancelling first means repeated impressions push the refresh back instead of stacking,
        // so only the latest delay counts.
        handler.removeCallbacks((Runnable) refreshRunnable.getValue());
        ((Handler) mainHandler.getValue()).postDelayed((Runnable) refreshRunnable.getValue(), AdManager.adConfig.getRefreshNativeAdDuration());
    }

    public static final class MainHandlerFactory extends BaseLambda implements AnimationEndCallback<Handler> {
        public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

        public MainHandlerFactory() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
