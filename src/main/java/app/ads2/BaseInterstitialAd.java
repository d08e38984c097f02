/*
 * Wraps the Google InterstitialAd through its whole life. load asks the subclass's canLoad,
 * requests the ad under the possibly switched unit id, and records the outcome in the shared
 * BaseAd flags and tracker. show checks canShow, stores the caller's listener, and attaches
 * fullScreenCallback and paidListener before handing the ad to the SDK. The SDK then calls
 * FullScreenCallback, which tracks the showing flag, passes failure and dismissal to the listener,
 * counts clicks through ClickLimiter and reports events. A shown or failed ad is dropped, so each
 * display needs a new load.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import app.adcache.AdManager;
import app.analytics.ReportParamBuilder;

import ads2.AdLoadTracker;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.d92;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.r21;
import com.google.android.gms.internal.ads.u9_2;

import ig.ins.saver.video.downloader.app.base.BaseActivity;

import java.util.concurrent.TimeUnit;

/**
 * 插屏广告基类，继承自 BaseAd。
 * 封装 Google Mobile Ads SDK 的 InterstitialAd，负责广告加载、展示、生命周期管理和埋点上报。
 */
public abstract class BaseInterstitialAd extends BaseAd {

    /**
     * 标记广告是否被点击过（用于埋点防重复）
     */
    public boolean clicked;

    /**
     * 插屏广告回调监听器
     */
    public com.google.protobuf.e_2 listener;

    /**
     * Google SDK 的 InterstitialAd 对象
     */
    public InterstitialAd interstitialAd;

    /**
     * 标记广告是否正在展示
     */
    public boolean showing;

    /**
     * 广告收益回调，处理广告产生收益时的记录上报
     */
    public final InterstitialPaidListener paidListener = new InterstitialPaidListener(this);

    /**
     * 全屏广告生命周期回调，处理曝光、点击、关闭等事件
     */
    public final FullScreenCallback fullScreenCallback = new FullScreenCallback();

    /**
     * 构造函数，初始化广告。
     *
     * @param adUnitId 广告单元 ID
     */
    public BaseInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * 广告是否可用。
     *
     * @return true-广告已加载，false-广告不可用
     */
    @Override
    public final boolean isAdAvailable() {
        // Availability needs only the loaded object; expiry and cooldown are checked separately in
        // canShow. The ad is set to null after a dismissal, a show failure, a load failure or
        // release.
        return interstitialAd != null;
    }

    /**
     * 获取广告类型。
     *
     * @return 广告类型，固定为 INTERSTITIAL
     */
    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    /**
     * 检查广告是否在频率限制内。
     *
     * @return true-在频率限制内，false-不在频率限制内
     */
    @Override
    public final boolean isIntervalLimited() {
        // Elapsed milliseconds since i0_2.I are truncated to seconds; the result is true when
        // fewer than 60 seconds have passed or the daily click limit is reached. Example: 30,500
        // ms gives 30 s, which is limited; 75,000 ms with 2 of 5 clicks used is not limited.
        long intervalTime = System.currentTimeMillis() - i0_2.I;
        if (r21.a(Log.DEBUG)) {
            Log.d("FrequencyStrategy", "isShow: intervalTime: " + intervalTime);
        }
        long seconds = TimeUnit.SECONDS.convert(intervalTime, TimeUnit.MILLISECONDS);
        // 冷却期为1分钟
        return !(seconds >= 60) || BaseAd.ClickLimiter.isClickLimitReached();
    }

    /**
     * 具体的加载条件，由子类实现。
     */
    public abstract boolean canLoad(Activity activity);

    /**
     * 广告是否可展示：已加载、不在冷却期、未在展示且加载未超过 1 小时、未达点击上限且非 VIP。
     *
     * @return true-可展示，false-不可展示
     */
    @Override
    public boolean canShow() {
        // Every condition must hold. The one-hour window is 3,600,000 ms from the loadTime set in
        // onAdLoaded: an ad loaded 59 minutes ago passes, and one loaded 61 minutes ago fails
        // until it is reloaded. The showing flag blocks a second show while the first is on
        // screen.
        return this.isAdAvailable() && !BaseAd.ClickLimiter.isWithinInterval()
                && (!this.showing && System.currentTimeMillis() - this.loadTime < 3600000L)
                && !BaseAd.ClickLimiter.isClickLimitReached() && !BaseAd.ClickLimiter.isVipUser();
    }

    /**
     * 加载 Google Mobile Ads SDK 的 InterstitialAd。
     */
    @Override
    public final void load(Activity activity) {
        // A null activity loads nothing and leaves all flags unchanged.
        if (activity == null) {
            return;
        }
        if (r21.a(Log.DEBUG)) {
            Log.d("BaseInterstitialAd", "want to load interstitial :" + this.placement + " " + this.getAdUnitId(false));
        }
        // The subclass's canLoad decides; when it returns false, no request is made and no start
        // is reported.
        if (this.canLoad(activity)) {
            if (r21.a(Log.DEBUG)) {
                Log.d("BaseInterstitialAd", "start load interstitial :" + this.placement + " " + this.getAdUnitId(false));
            }
            // The start is reported and the flags are set before the asynchronous request, so
            // callers see loading as true until a callback clears it.
            this.getStatistics().reportLoadStart(this.placement);
            this.loading = true;
            this.loadFailed = false;
            final BaseInterstitialAd selfAd = this;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            // getAdUnitId(true) is where a pending unit id takes effect, so this request and all
            // later logs use the new id.
            InterstitialAd.load(activity, this.getAdUnitId(true), adRequest, new InterstitialAdLoadCallback() {

                /**
                 * 广告加载失败回调。
                 * 记录失败信息，重置加载状态，触发失败处理。
                 * @param loadAdError 广告加载错误信息
                 */
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // checkNotNullParameter throws if the SDK passes a null error.
                    Intrinsics.checkNotNullParameter(loadAdError, "p0");
                    super.onAdFailedToLoad(loadAdError);
                    if (r21.a(Log.DEBUG)) {
                        Log.d("BaseInterstitialAd", "onAdFailedToLoad errorCode: " + loadAdError + " " + selfAd.placement + " " + selfAd.getAdUnitId(false));
                    }
                    if (adResponse != null) {
                        loadAdError.getMessage();
                    }
                    // Drops any previously loaded ad, so a failed reload leaves nothing to show.
                    interstitialAd = null;
                    loading = false;
                    loadFailed = true;
                    AdLoadTracker statistics = getStatistics();
                    int code = loadAdError.getCode();
                    ResponseInfo responseInfo = loadAdError.getResponseInfo();

                    // The adapter class name is null when the error carries no response info; the
                    // tracker receives it along with the code, message and placement. onLoadFailed
                    // then publishes the placement if this is the first failure.
                    statistics.reportLoadFailure(responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, code, loadAdError.getMessage(), selfAd.placement);
                    selfAd.onLoadFailed();
                }

                /**
                 * 广告加载成功回调。
                 * 保存 InterstitialAd 实例，记录 Mediation 名称，更新状态。
                 * @param ad 加载成功的 InterstitialAd 对象
                 */
                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "p0");
                    super.onAdLoaded(ad);
                    if (r21.a(Log.DEBUG)) {
                        Log.d("BaseInterstitialAd", "onAdLoaded " + selfAd.placement + " " + selfAd.getAdUnitId(false));
                    }
                    // Resets the click flag so that the first click on this new ad is reported
                    // once.
                    clicked = false;
                    loadFailed = false;
                    // loadTime starts the one-hour window that canShow checks.
                    loadTime = System.currentTimeMillis();
                    interstitialAd = ad;
                    AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();

                    // Holds the source name of the adapter that filled the request, or null when
                    // the SDK gives none; every later event report for this ad reuses it.
                    mediationName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
                    loading = false;
                    getStatistics().reportLoadSuccess(selfAd.placement, mediationName);
                    // A success resets the failure counter, so the next failure publishes the
                    // placement again.
                    retryCount = 0;
                }
            });
        }
    }

    /**
     * 显示插屏广告。
     *
     * @param activity                   触发展示的 Activity
     * @param showInterstitialAdListener 插屏广告回调监听器
     */
    public final void show(BaseActivity activity, com.google.protobuf.e_2 showInterstitialAdListener) {
        // Throws if activity is null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean debug = r21.a(Log.DEBUG);
        if (debug) {
            Log.d("BaseInterstitialAd", "want to show interstitial ad " + this.placement + " " + this.getAdUnitId(false));
        }
        // When canShow is false, nothing happens and the stored listener is not replaced.
        if (this.canShow()) {
            // The listener is stored before showing so that FullScreenCallback can notify this
            // caller.
            this.listener = showInterstitialAdListener;
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                // The callbacks are attached just before show, so the events from this display
                // reach fullScreenCallback and the paid events reach paidListener.
                interstitialAd.setFullScreenContentCallback(this.fullScreenCallback);
            }
            InterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.setOnPaidEventListener(this.paidListener);
            }
            InterstitialAd interstitialAd3 = this.interstitialAd;
            if (interstitialAd3 != null) {
                interstitialAd3.show(activity);
            }
            if (debug) {
                Log.d("BaseInterstitialAd", "show interstitial ad " + this.placement + " " + this.getAdUnitId(false));
            }
        }
    }

    /**
     * 释放广告资源。
     */
    @Override
    public final void release() {
        // Makes isAdAvailable and canShow false until the next successful load.
        interstitialAd = null;
    }

    /**
     * 广告展示后的回调，由子类可覆写实现自定义逻辑。
     */
    public void onShown() {
    }

    /**
     * 插屏广告展示全屏回调类。
     * 处理广告展示、关闭、点击等事件的埋点上报和状态更新。
     */
    public final class FullScreenCallback extends FullScreenContentCallback {

        /**
         * 广告展示失败的回调。
         * 记录失败信息，重置展示状态，上报埋点数据。
         * @param adError 广告展示错误信息
         */
        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            if (r21.a(Log.DEBUG)) {
                Log.d("BaseInterstitialAd", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
            }
            // A failed display discards the ad, so a new load is needed before another show.
            interstitialAd = null;
            showing = false;
            com.google.protobuf.e_2 listener = BaseInterstitialAd.this.listener;
            if (listener != null) {
                // listener.c receives the error; a null listener is skipped.
                listener.c(adError);
            }
            AdLoadTracker statistics = getStatistics();
            String placement = BaseInterstitialAd.this.placement;
            String mediationName = BaseInterstitialAd.this.mediationName;
            statistics.getClass();
            Intrinsics.checkNotNullParameter(placement, "placement");
            // Reports the fail event with site taken from the tracker's typeName, type from the
            // placement and mediation from the loaded adapter. It goes out once through u9_2.b and
            // once through ReportParamBuilder.
            u9_2.b(AdManager.application, "full_interstitial_fail", new kotlin.Pair[]{
                    new kotlin.Pair<>("site", statistics.typeName()),
                    new kotlin.Pair<>("type", placement),
                    new kotlin.Pair<>("mediation", mediationName)});

            ReportParamBuilder.sendReport(ReportParamBuilder.buildRequestParamWithDefaults("full_interstitial_fail", statistics.typeName(), placement, null, null, mediationName, 24));
        }

        /**
         * 广告被点击的回调。
         * 记录点击次数，首次点击时上报埋点。
         */
        @Override
        public final void onAdClicked() {
            if (r21.a(Log.DEBUG)) {
                Log.d("BaseInterstitialAd", "onAdClicked " + placement + " " + getAdUnitId(false));
            }
            // Every click counts toward the daily limit, including repeated clicks on one ad, and
            // a click here can switch AdManager into VIP state.
            ClickLimiter.recordClick();
            d92 responseInfo = adResponse;
            // The click event is reported only for the first click after each load, because
            // onAdLoaded clears clicked and this callback sets it.
            if (!clicked) {
                AdLoadTracker statistics = getStatistics();
                String placement = BaseInterstitialAd.this.placement;
                String mediationName = BaseInterstitialAd.this.mediationName;
                statistics.getClass();
                Intrinsics.checkNotNullParameter(placement, "placement");
                u9_2.b(AdManager.application, "full_interstitial_click", new kotlin.Pair[]{
                        new kotlin.Pair<>("site", statistics.typeName()),
                        new kotlin.Pair<>("type", placement),
                        new kotlin.Pair<>("mediation", mediationName)});
            }
            clicked = true;
            System.currentTimeMillis();
        }

        /**
         * 广告展示成功的回调。
         * 记录展示事件，更新展示状态，通知子类。
         */
        @Override
        public final void onAdShowedFullScreenContent() {
            if (r21.a(Log.DEBUG)) {
                Log.d("BaseInterstitialAd", "onAdShowedFullScreenContent(" + placement + ":" + getAdUnitId(false) + ")");
            }
            // Set before onShown and the report so that canShow rejects a second show while this
            // one is on screen.
            showing = true;
            // The subclass hook runs on every successful display.
            onShown();
            AdLoadTracker statistics = getStatistics();
            String placement = BaseInterstitialAd.this.placement;
            String mediationName = BaseInterstitialAd.this.mediationName;
            statistics.getClass();
            Intrinsics.checkNotNullParameter(placement, "placement");
            u9_2.b(AdManager.application, "full_interstitial_show", new kotlin.Pair[]{
                    new kotlin.Pair<>("site", statistics.typeName()),
                    new kotlin.Pair<>("type", placement),
                    new kotlin.Pair<>("mediation", mediationName)});
        }

        /**
         * 广告展示关闭的回调。
         * 清空 InterstitialAd 实例，重置展示状态，通知监听器。
         */
        @Override
        public final void onAdDismissedFullScreenContent() {
            if (r21.a(Log.DEBUG)) {
                Log.d("BaseInterstitialAd", "onAdDismissedFullScreenContent(" + placement + ":" + getAdUnitId(false) + ")");
            }
            // Dismissal discards the shown ad and clears the showing flag before listener.b is
            // called.
            interstitialAd = null;
            showing = false;
            com.google.protobuf.e_2 listener = BaseInterstitialAd.this.listener;
            if (listener != null) {
                listener.b();
            }
            AdLoadTracker statistics = getStatistics();
            String placement = BaseInterstitialAd.this.placement;
            String mediationName = BaseInterstitialAd.this.mediationName;
            statistics.getClass();
            Intrinsics.checkNotNullParameter(placement, "placement");
            // The dismissal event carries the same site, type and mediation fields as the show
            // event.
            u9_2.b(AdManager.application, "full_interstitial_dismissed", new kotlin.Pair[]{
                    new kotlin.Pair<>("site", statistics.typeName()),
                    new kotlin.Pair<>("type", placement),
                    new kotlin.Pair<>("mediation", mediationName)});
        }
    }
}
