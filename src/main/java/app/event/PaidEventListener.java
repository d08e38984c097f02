package app.event;

import android.app.Application;

import app.adcache.AdManager;
import app.ads3.LogAdValueCoroutine;
import bannerad.BannerAd;
import coroutines.Dispatchers;
import jvm.Intrinsics;
import launching.CoroutineLauncher;
import tuples.Pair2;
import util.ListenerSet.ListenerInvocation;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.internal.ads.u9_2;

/**
 * The target must be the BannerAd this listener belongs to, since onPaidEvent casts it.
 */
public final class PaidEventListener implements ListenerInvocation, OnPaidEventListener {
    public final Object target;

    public PaidEventListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        BannerAd bannerAd = (BannerAd) this.target;
        int initMarker = BannerAd.INIT_MARKER;
        Intrinsics.checkParameter("this$0", bannerAd);
        Intrinsics.checkParameter("it", value);
        BaseAdView view = bannerAd.adView;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        // A missing view, response info or adapter info leaves all four ad source fields null
        // instead of failing.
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
        // Eight fixed slots, so keep the array size in step with the entries below.
        Pair2[] params = new Pair2[8];
        params[0] = new Pair2<>("adNetwork", adSourceName);
        params[1] = new Pair2<>("adSourceId", adSourceId);
        params[2] = new Pair2<>("adSourceInstanceName", adSourceInstanceName);
        params[3] = new Pair2<>("adSourceInstanceId", adSourceInstanceId);
        // The precision type is sent as the text of its integer value.
        String precisionType = String.valueOf(value.getPrecisionType());
        params[4] = new Pair2<>("precisionType", precisionType);
        String unitId = bannerAd.getAdUnitId(false);
        params[5] = new Pair2<>("unit_id", unitId);
        // Converts micros to currency units as a float, so 1,250,000 micros becomes "1.25".
        String valueText = String.valueOf(value.getValueMicros() / 1E06F);
        params[6] = new Pair2<>("value", valueText);
        String currencyCode = value.getCurrencyCode();
        params[7] = new Pair2<>("currency", currencyCode);
        // Every parameter is passed under the event name, including any null source fields.
        u9_2.b(application, "ad_value_impr", params);
        Application application2 = AdManager.application;
        float valueUnits = value.getValueMicros() / 1E06F;
        // The same converted value is handed to a coroutine on the background dispatcher.
        CoroutineLauncher.launch(Dispatchers.background, new LogAdValueCoroutine(application2, valueUnits, null));
    }
}
