/*
 * Reports revenue for an interstitial. On each paid event it reads the owner's current ad response
 * for adapter details and logs an "ad_value_impr" event with those details, the unit id and the
 * value. It then starts a coroutine that records the value.
 */
package app.ads2;

import app.adcache.AdManager;
import app.ads3.LogAdValueCoroutine;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.u9_2;


/**
 * 插屏广告付费事件监听器。
 * 实现 OnPaidEventListener 接口，监听广告收益事件。
 * 当广告产生收益时，记录广告收益数据并上报埋点。
 */
public final class InterstitialPaidListener implements OnPaidEventListener {
    /**
     * 所属的插屏广告实例，用于获取广告单元 ID 等信息。
     */
    public final BaseInterstitialAd owner;

    /**
     * 构造函数，绑定所属广告实例。
     */
    public InterstitialPaidListener(BaseInterstitialAd owner) {
        this.owner = owner;
    }

    /**
     * 当广告产生收益时回调。
     * 上报广告数据埋点，记录广告收益详情。
     *
     * @param adValue 广告值信息，包含收益、货币类型等。
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        BaseInterstitialAd owner = this.owner;
        // Throws if the SDK passes a null AdValue.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adValue, "it");
        // The owner's ad is read at event time; if it has already been cleared, all four source
        // fields are null.
        InterstitialAd interstitialAd = owner.interstitialAd;
        AdapterResponseInfo adapterResponseInfo = null;
        ResponseInfo responseInfo = interstitialAd != null ? interstitialAd.getResponseInfo() : null;
        if (responseInfo != null) {
            adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        }
        // Each source field stays null when the SDK reports no loaded adapter.
        String adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
        String adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
        String adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
        String adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
        // The value is micros divided by 1,000,000 as a float, so 1,500,000 micros gives "1.5".
        // The precision type and currency come straight from AdValue, and the unit id is read
        // without using up a pending id.
        u9_2.b(AdManager.application, "ad_value_impr", new kotlin.Pair[]{
                new kotlin.Pair<>("adNetwork", adSourceName),
                new kotlin.Pair<>("adSourceId", adSourceId),
                new kotlin.Pair<>("adSourceInstanceName", adSourceInstanceName),
                new kotlin.Pair<>("adSourceInstanceId", adSourceInstanceId),
                new kotlin.Pair<>("precisionType", String.valueOf(adValue.getPrecisionType())),
                new kotlin.Pair<>("unit_id", owner.getAdUnitId(false)),
                new kotlin.Pair<>("value", String.valueOf(((float) adValue.getValueMicros()) / 1000000.0f)),
                new kotlin.Pair<>("currency", adValue.getCurrencyCode())});
        // LogAdValueCoroutine runs on the IO dispatcher in GlobalScope, so launch returns at once
        // and the work is not tied to any screen's lifecycle.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LogAdValueCoroutine(AdManager.application,
                ((float) adValue.getValueMicros()) / 1000000.0f, null));
    }
}
