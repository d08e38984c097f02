/*
 * Reports revenue for a rewarded ad in the same way as the interstitial listener, but reads the
 * owner's rewardedAd. Each paid event logs an "ad_value_impr" event with the filling adapter's
 * source name, ids, the precision type, unit id, value and currency. It then launches
 * LogAdValueCoroutine with the application and the value in currency units.
 */
package app.ads2;

import app.adcache.AdManager;
import app.ads3.LogAdValueCoroutine;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.u9_2;


/**
 * 激励广告付费事件监听器。
 * 实现 OnPaidEventListener 接口，处理激励广告的收益相关事件。
 * 主要功能：
 * 1. 监听广告付费事件
 * 2. 收集广告适配器信息（广告网络、广告源等）
 * 3. 记录广告价值信息（精度类型、价值micros、货币类型等）
 * 4. 上报收益数据到埋点系统
 */
public final class RewardedPaidListener implements OnPaidEventListener {

    /**
     * 拥有此监听器的激励广告实例。
     * 用于获取广告单元ID等信息。
     */
    public final BaseRewardedAd owner;

    /**
     * 构造函数，创建激励广告付费事件监听器。
     *
     * @param owner 拥有此监听器的激励广告实例
     */
    public RewardedPaidListener(BaseRewardedAd owner) {
        this.owner = owner;
    }

    /**
     * 广告付费事件回调。
     * 在广告产生收益时被调用，收集并上报收益相关信息。
     *
     * 收集的信息包括：
     * 1. 广告适配器信息（广告网络、广告源ID、广告源实例名称和ID）
     * 2. 广告价值信息（精度类型、收益micros、货币类型）
     * 3. 广告单元ID
     *
     * @param adValue 广告价值信息对象，包含收益详情
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        BaseRewardedAd owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Throws if the SDK passes a null AdValue.
        Intrinsics.checkNotNullParameter(adValue, "it");
        // The owner's rewardedAd is read when the event arrives; if it is null by then, the
        // response info and every adapter field come out null.
        RewardedAd rewardedAd = owner.rewardedAd;
        AdapterResponseInfo adapterResponseInfo = null;
        ResponseInfo responseInfo = rewardedAd != null ? rewardedAd.getResponseInfo() : null;
        if (responseInfo != null) {
            adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        }
        // Without a loaded adapter in the response, these four strings are all null.
        String adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
        String adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
        String adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
        String adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
        // The value is converted from micros by dividing by 1,000,000 as a float, so 250,000
        // micros becomes "0.25". The unit id comes from getAdUnitId(false), so reporting never
        // switches to a pending id.
        u9_2.b(AdManager.application, "ad_value_impr", new kotlin.Pair[]{
                new kotlin.Pair<>("adNetwork", adSourceName),
                new kotlin.Pair<>("adSourceId", adSourceId),
                new kotlin.Pair<>("adSourceInstanceName", adSourceInstanceName),
                new kotlin.Pair<>("adSourceInstanceId", adSourceInstanceId),
                new kotlin.Pair<>("precisionType", String.valueOf(adValue.getPrecisionType())),
                new kotlin.Pair<>("unit_id", owner.getAdUnitId(false)),
                new kotlin.Pair<>("value", String.valueOf(((float) adValue.getValueMicros()) / 1000000.0f)),
                new kotlin.Pair<>("currency", adValue.getCurrencyCode())});
        // The coroutine receives the same converted value and runs in GlobalScope on the IO
        // dispatcher, so this callback returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LogAdValueCoroutine(AdManager.application,
                ((float) adValue.getValueMicros()) / 1000000.0f, null));
    }
}
