package ads.nativead;

import android.app.Application;

import app.adcache.AdManager;
import app.ads3.LogAdValueCoroutine;

import launcher.CoroutineLauncher;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.u9_2;

import common.Pair2;

import coroutine.ScopeHolder;

/**
 * Reports each paid event of the owner's native ad as an "ad_value_impr" event, then passes the
 * value on to a coroutine.
 */
public final class NativePaidEventListener implements OnPaidEventListener {
    public final AdmobNativeAd owner;

    public NativePaidEventListener(AdmobNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        AdmobNativeAd admobNativeAd = this.owner;
        NativeAd nativeAd = admobNativeAd.nativeAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo adapterResponseInfo;
        // With no held ad, or no response info from the SDK, all four ad-source fields are sent as
        // null instead of being left out.
        if (nativeAd != null && (responseInfo = nativeAd.getResponseInfo()) != null) {
            adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        } else {
            adapterResponseInfo = null;
        }
        String adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
        String adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
        String adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
        String adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
        Application application = AdManager.application;
        Pair2[] pairs = new Pair2[8];
        pairs[0] = new Pair2<>("adNetwork", adSourceName);
        pairs[1] = new Pair2<>("adSourceId", adSourceId);
        pairs[2] = new Pair2<>("adSourceInstanceName", adSourceInstanceName);
        pairs[3] = new Pair2<>("adSourceInstanceId", adSourceInstanceId);
        pairs[4] = new Pair2<>("precisionType", String.valueOf(it.getPrecisionType()));
        pairs[5] = new Pair2<>("unit_id", admobNativeAd.getAdUnitId(false));
        // The SDK gives the value in micros, so it is divided by 1,000,000: 2,500 micros is logged
        // as "0.0025".
        pairs[6] = new Pair2<>("value", String.valueOf(((float) it.getValueMicros()) / 1000000.0f));
        pairs[7] = new Pair2<>("currency", it.getCurrencyCode());
        u9_2.b(application, "ad_value_impr", pairs);
        Application application2 = AdManager.application;
        // This is the same conversion again, but the coroutine takes the float rather than the
        // string.
        float value = ((float) it.getValueMicros()) / 1000000.0f;
        CoroutineLauncher.launch(ScopeHolder.scope, new LogAdValueCoroutine(application2, value, null));
    }
}
