/*
 * A native ad that schedules its own reload. Each recorded impression cancels the refresh it
 * posted earlier and posts a new one on the main thread after AdManager's configured refresh
 * duration, so repeated impressions push the refresh back instead of stacking it. The handler and
 * the runnable are each created lazily on first use and then reused.
 */
package ads.nativead;

import android.os.Handler;
import android.os.Looper;

import app.adcache.AdManager;
import app.ads2.AdType;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.obleria.video.libad.ad.banner.AdConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RefreshingNativeAd extends AdmobNativeAd {
    public final Lazy mainHandler$delegate;
    public final Lazy refreshRunnable$delegate;

    public RefreshingNativeAd(String str, AdConfig adConfig) {
        super(str, adConfig);
        this.mainHandler$delegate = LazyKt.lazy(MainHandlerFactory.INSTANCE);
        // Lazily creates the runnable posted after each impression
        final class RefreshRunnableFactory extends Lambda implements Function0 {
            public RefreshRunnableFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A method reference builds a new Runnable, and the Lazy keeps that single
                // instance, which removeCallbacks needs in order to match the one posted earlier.
                return (Runnable) RefreshingNativeAd.this::refresh;
            }
        }
        this.refreshRunnable$delegate = LazyKt.lazy(new RefreshRunnableFactory());
    }

    @Override
    public final AdType getAdType() {
        return AdType.REFRESH_NATIVE;
    }

    @Override
    public final void recordImpression() {
        super.recordImpression();
        Lazy mainHandler = this.mainHandler$delegate;
        Handler handler = (Handler) mainHandler.getValue();
        Lazy refreshRunnable = this.refreshRunnable$delegate;
        // Removing first keeps at most one refresh from here pending; for example, impressions at
        // 0 s and 10 s with a 30 s duration give a single refresh at 40 s.
        handler.removeCallbacks((Runnable) refreshRunnable.getValue());
        ((Handler) mainHandler.getValue()).postDelayed((Runnable) refreshRunnable.getValue(), AdManager.adConfig.getRefreshNativeAdDuration());
    }

    public static final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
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
