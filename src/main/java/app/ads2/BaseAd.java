/*
 * Holds the state that every ad format shares: the loading flags, the ad unit id with a one-time
 * switch to a pending id, a lazily created AdLoadTracker, and the placement that failure handling
 * publishes. Subclasses supply load and canShow, and they may override availability, rendering and
 * release, whose defaults report nothing available and render nothing. The nested ClickLimiter
 * keeps a per-day click count in the SharedPreferences file "ad_value_ins2", keyed by the date
 * from dateFormat, and the subclasses' canShow checks read it. When the count reaches
 * maxAdClicksPerDay, AdManager's VIP state is set and AdManager.clearAll runs.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.adcache.AdManager;

import ads2.AdLoadTracker;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.d92;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.r21;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 广告基类，封装广告通用逻辑和接口。
 */
public abstract class BaseAd {

    /**
     * 广告 ID（AdMob）
     */
    public String adUnitId;

    /**
     * 是否已加载
     */
    public boolean loaded;

    /**
     * 是否正在加载
     */
    public boolean loading;

    /**
     * 是否加载失败
     */
    public boolean loadFailed;

    public d92 adResponse;

    public int status;

    /**
     * 广告所属场景或入口标识
     */
    public String placement;

    /**
     * 广告加载完成时间戳（毫秒）
     */
    public long loadTime;

    /**
     * 重试次数
     */
    public int retryCount;

    /**
     * 每天允许的广告点击次数
     */
    public static int maxAdClicksPerDay = 5;

    /**
     * 待切换的广告单元 ID，下次加载时替换 adUnitId
     */
    public String pendingAdUnitId;

    /**
     * Mediation 名称
     */
    public String mediationName;

    /**
     * The tracker is built on the first getStatistics call, not in the constructor, so getAdType
     * runs on the finished subclass and the tracker gets that subclass's type, such as
     * INTERSTITIAL. Kotlin lazy then returns the same tracker on every later call.
     */
    public final kotlin.Lazy statistics$delegate = kotlin.LazyKt.lazy(new AdLoadTrackerFactory());

    /**
     * 构造函数，初始化广告单元 ID 和场景标识
     */
    public BaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // Placement starts as an empty string, so the checkNotNullParameter calls on placement in
        // the subclass callbacks do not throw before a placement is assigned.
        this.placement = "";
    }

    /**
     * 获取广告类型，默认返回 UNKNOWN，可被子类覆写。
     */
    public AdType getAdType() {
        return AdType.UNKNOWN;
    }

    /**
     * 返回广告单元 ID；参数为 true 且存在待切换的 ID 时，先切换到该 ID。
     */
    public final String getAdUnitId(boolean usePendingAdUnitId) {
        // With false, the current id comes back unchanged; the logging paths use this form, so
        // they never use up a pending id.
        if (!usePendingAdUnitId) {
            return adUnitId;
        }

        String pendingAdUnitId = this.pendingAdUnitId;

        // A pending id replaces adUnitId once and is then cleared, so only the first call with
        // true sees the switch. Example: with adUnitId A and pending B, the call returns B and
        // leaves adUnitId B and pending null. On this branch checkNotNullParameter throws if
        // adUnitId is null.
        if (pendingAdUnitId != null) {
            boolean vipEnabled = AdManager.vipEnabled;
            Intrinsics.checkNotNullParameter(adUnitId, "oldAdUnitId");

            adUnitId = pendingAdUnitId;
            this.pendingAdUnitId = null;
        } else {
            // Without a pending id, the current id is returned.
            pendingAdUnitId = adUnitId;
        }

        return pendingAdUnitId;
    }

    /**
     * 获取广告展示埋点工具实例。
     */
    public final AdLoadTracker getStatistics() {
        return (AdLoadTracker) this.statistics$delegate.getValue();
    }

    /**
     * 检查广告是否处于频率限制状态。
     * 默认返回 false，表示无频率限制，子类可覆写以实现具体逻辑。
     *
     * @return true 表示被频率限制，false 表示可正常展示。
     */
    public boolean isIntervalLimited() {
        return false;
    }

    /**
     * 广告点击限制器。
     * 用于控制用户广告点击频率，包括冷却时间、点击次数和 VIP 状态判断。
     */
    public static final class ClickLimiter {
        /**
         * 判断距上次记录的时间是否不足 60 秒。
         *
         * @return true-在冷却期内，false-不在冷却期内
         */
        public static boolean isWithinInterval() {
            // Takes the milliseconds elapsed since i0_2.I and converts them to whole seconds,
            // truncating. Example: 59,999 ms gives 59 and counts as inside the interval, while
            // 60,000 ms gives 60 and does not.
            long intervalTime = System.currentTimeMillis() - i0_2.I;
            if (r21.a(Log.DEBUG)) {
                Log.d("FrequencyStrategy", "isShow: intervalTime: " + intervalTime);
            }
            long seconds = TimeUnit.SECONDS.convert(intervalTime, TimeUnit.MILLISECONDS);
            // 冷却期为1分钟
            return !(seconds >= 60);
        }

        /**
         * 判断当前是否为 VIP 用户。
         *
         * @return true-VIP用户，false-非VIP用户
         */
        public static boolean isVipUser() {
            return AdManager.adConfig.isVip();
        }

        /**
         * 记录一次广告点击，达到每日上限时更新状态。
         */
        public static void recordClick() {
            Context context = app.adcache.AdManager.application;
            // Without an application context, no click is recorded.
            if (context == null) return;

            String dateString = ((SimpleDateFormat) BaseAd.dateFormat.getValue()).format(new Date());
            SharedPreferences sp = context.getSharedPreferences("ad_value_ins2", Context.MODE_PRIVATE);
            // The count is keyed by today's formatted date, so a new day starts from the default
            // of 0. Each click adds one, and apply writes the new value to disk asynchronously.
            int clickCount = sp.getInt(dateString, 0) + 1;

            sp.edit().putInt(dateString, clickCount).apply();

            if (r21.a(Log.DEBUG)) {
                Log.d("BaseAd", "tagClickAdLimitCount: " + clickCount);
            }

            // With the default limit of 5, the fifth click on one day reaches the limit: VIP state
            // becomes true and AdManager.clearAll runs.
            if (clickCount >= maxAdClicksPerDay) {
                AdManager.vipState.setValue(true);
                app.adcache.AdManager.clearAll();
            }
        }

        /**
         * 判断当前点击是否已达到每日点击上限。
         *
         * @return true-已达上限，false-未达上限
         */
        public static boolean isClickLimitReached() {
            Context context = AdManager.application;
            if (context == null) {
                // A missing context counts as the limit reached, which blocks showing in every
                // canShow that calls this.
                return true;
            }

            String dateString = ((SimpleDateFormat) BaseAd.dateFormat.getValue()).format(new Date());
            int clickCount = context.getSharedPreferences("ad_value_ins2", Context.MODE_PRIVATE)
                    .getInt(dateString, 0);

            boolean exceeded = clickCount >= maxAdClicksPerDay;

            if (r21.a(Log.DEBUG)) {
                Log.d("BaseAd", "isClickAdLimitExceeded: " + exceeded);
            }

            return exceeded;
        }
    }

    /**
     * 广告加载失败时调用，首次失败时更新待处理的场景状态。
     */
    public final void onLoadFailed() {
        boolean v1;
        // Only the first failure since retryCount was last reset publishes the placement to
        // AdManager.pendingAdState. Example: retryCount 0 becomes 1 and the state is set; on the
        // next failure, 1 is not below 1, so nothing happens until a successful interstitial load
        // resets retryCount to 0.
        if (retryCount < 1) {
            retryCount = retryCount + 1;
            v1 = true;
        } else {
            v1 = false;
        }

        if (v1) {
            AdManager.pendingAdState.setValue(placement);
        }
    }

    /**
     * 广告是否可用，默认返回 false，可被子类覆写。
     */
    public boolean isAdAvailable() {
        return false;
    }

    /**
     * 加载广告，由子类实现。
     */
    public abstract void load(Activity activity);

    /**
     * 判断广告是否可展示，由子类实现。
     */
    public abstract boolean canShow();

    /**
     * 渲染广告到指定容器
     *
     * @param container 容器 ViewGroup
     * @param layoutRes 布局资源 ID
     * @return 是否渲染成功
     */
    public boolean renderInto(ViewGroup container, int layoutRes) {
        return false;
    }

    /**
     * 在指定 FrameLayout 中展示广告，默认返回 false。
     */
    public boolean renderInLayout(FrameLayout container) {
        return false;
    }

    /**
     * 释放广告资源，默认不做任何处理。
     */
    public void release() {
    }

    /**
     * One formatter is shared by every ad and is created by DateFormatHolder on first use. The
     * click limiter's read and write both format through it, so their keys match.
     */
    public static final kotlin.Lazy dateFormat = kotlin.LazyKt.lazy(DateFormatHolder.INSTANCE);

    /**
     * 延迟创建广告埋点工具。
     */
    private final class AdLoadTrackerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public AdLoadTrackerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // BaseAd.this is the outer ad, so getAdType dispatches to the subclass.
            return new AdLoadTracker(BaseAd.this.getAdType());
        }
    }
}
