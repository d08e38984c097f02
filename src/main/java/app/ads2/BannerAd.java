package app.ads2;

import com.google.android.gms.ads.AdView;

/**
 * Banner 横幅广告基类。
 */
public abstract class BannerAd extends BaseAd {

    /**
     * Google 广告 SDK 的 AdView 对象，实际展示广告的控件。
     */
    public AdView adView;

    /**
     * 构造函数，初始化广告。
     *
     * @param adUnitId 广告单元 ID
     */
    public BannerAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * 广告是否可用。
     *
     * @return true-广告可用，false-广告不可用
     */
    @Override
    public final boolean isAdAvailable() {
        // This needs both the AdView and the inherited loaded flag. Neither is set in this class,
        // so subclasses must set both.
        return adView != null && loaded;
    }

    /**
     * 获取广告类型。
     *
     * @return 广告类型，固定为 BANNER
     */
    @Override
    public final AdType getAdType() {
        return AdType.BANNER;
    }
}
