/*
 * Reports a paid-ad event for a banner ad. It reads which ad source served the ad and records the
 * network, source, precision, unit id, value and currency under the event name "ad_value_impr". It
 * then launches a coroutine on the IO dispatcher with the application and the value in whole
 * currency units.
 */
package app.event;

import android.app.Application;

import app.adcache.AdManager;
import app.ads3.LogAdValueCoroutine;
import app.ads.BannerAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.internal.ads.u9_2;

public final class PaidEventListener implements ListenerSet.Event, OnPaidEventListener {
    public final Object target;

    public PaidEventListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // The stored target must be a BannerAd; the cast throws otherwise.
        BannerAd bannerAd = (BannerAd) this.target;
        int initMarker = BannerAd.INIT_MARKER;
        Intrinsics.checkNotNullParameter(bannerAd, "this$0");
        Intrinsics.checkNotNullParameter(value, "it");
        BaseAdView view = bannerAd.adView;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        // When there is no ad view or no response info, the loaded adapter info stays null and all
        // four source fields below are logged as null.
        if (view != null && (responseInfo = view.getResponseInfo()) != null) {
            loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        } else {
            loadedAdapterResponseInfo = null;
        }
        String adSourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
        String adSourceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceId() : null;
        String adSourceInstanceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceName() : null;
        String adSourceInstanceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceId() : null;
        Application application = AdManager.application;
        Pair[] params = new Pair[8];
        params[0] = new Pair<>("adNetwork", adSourceName);
        params[1] = new Pair<>("adSourceId", adSourceId);
        params[2] = new Pair<>("adSourceInstanceName", adSourceInstanceName);
        params[3] = new Pair<>("adSourceInstanceId", adSourceInstanceId);
        // The precision type is an int and is logged as its decimal text.
        String precisionType = String.valueOf(value.getPrecisionType());
        params[4] = new Pair<>("precisionType", precisionType);
        String unitId = bannerAd.getAdUnitId(false);
        params[5] = new Pair<>("unit_id", unitId);
        // Converts micros to whole units as a float, so 1500000 micros is logged as "1.5".
        String valueText = String.valueOf(value.getValueMicros() / 1E06F);
        params[6] = new Pair<>("value", valueText);
        String currencyCode = value.getCurrencyCode();
        params[7] = new Pair<>("currency", currencyCode);
        u9_2.b(application, "ad_value_impr", params);
        Application application2 = AdManager.application;
        // The same conversion is done again for the coroutine, which therefore gets the same
        // number that was logged.
        float valueUnits = value.getValueMicros() / 1E06F;
        // Runs in the global scope, so the work is not cancelled when the banner goes away, and
        // the call returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LogAdValueCoroutine(application2, valueUnits, null));
    }
}
