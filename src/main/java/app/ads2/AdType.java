package app.ads2;

/**
 * 广告类型枚举。
 * 用于区分不同类型的广告，便于统一管理和类型安全判断。
 */
public enum AdType {
    /** 未知类型，默认值 */
    UNKNOWN,
    /** 插屏广告 */
    INTERSTITIAL,
    /** 开屏插屏广告 */
    OPEN_INTERSTITIAL,
    /** 原生广告 */
    NATIVE,
    /** 刷新型原生广告 */
    REFRESH_NATIVE,
    /** 激励视频广告 */
    REWARD,
    /** 横幅广告 */
    BANNER,
    /** 应用开屏广告 */
    APP_OPEN
}
