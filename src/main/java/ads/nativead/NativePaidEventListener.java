/*
 * On each paid event of the owner's current native ad, builds eight string pairs and hands them to
 * u9_2.b under the name ad_value_impr, then launches a LogAdValueCoroutine on the IO dispatcher
 * with the application and the value. The pairs hold the loaded adapter's four source fields plus
 * the event's precision, unit id, value and currency. Both steps read AdManager.application. The
 * adapter details are read from the owner's nativeAd when the event fires, not when the ad loaded.
 */
package ads.nativead;

import android.app.Application;

import app.adcache.AdManager;
import app.ads3.LogAdValueCoroutine;


import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.u9_2;

import kotlin.Pair;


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
        // If the owner has no ad or no response info, all four source fields become null and are
        // still sent as null pair values.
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
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>("adNetwork", adSourceName);
        pairs[1] = new Pair<>("adSourceId", adSourceId);
        pairs[2] = new Pair<>("adSourceInstanceName", adSourceInstanceName);
        pairs[3] = new Pair<>("adSourceInstanceId", adSourceInstanceId);
        pairs[4] = new Pair<>("precisionType", String.valueOf(it.getPrecisionType()));
        pairs[5] = new Pair<>("unit_id", admobNativeAd.getAdUnitId(false));
        // Micros become currency units by float division by one million, so 1,500,000 micros gives
        // "1.5".
        pairs[6] = new Pair<>("value", String.valueOf(((float) it.getValueMicros()) / 1000000.0f));
        pairs[7] = new Pair<>("currency", it.getCurrencyCode());
        u9_2.b(application, "ad_value_impr", pairs);
        Application application2 = AdManager.application;
        float value = ((float) it.getValueMicros()) / 1000000.0f;
        // GlobalScope is tied to no lifecycle, so the coroutine can outlive this listener and its
        // ad; launch returns at once and this method does not wait.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LogAdValueCoroutine(application2, value, null));
    }
}
