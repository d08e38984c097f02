package app.adcache;

import android.app.Application;
import android.util.Log;

import app.support.k_2;

import com.google.android.gms.internal.ads.k31;
import com.google.android.gms.internal.ads.r21;
import com.obleria.video.libad.AdCommendConfig;

import app.data.AesGcmKeyManager;

import logging.Logger;

import app.ads2.BaseAd;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ph.m_2;

import wk.w_2;

/**
 * All members are static, so the whole process shares one ad configuration, one set of state flows
 * and one set of cache holders.
 */
public final class AdManager {
    public static boolean vipEnabled;

    public static Application application;

    /**
     * setVipState and setRefreshNativeAdDuration change this shared instance in place.
     */
    public static final AdCommendConfig adConfig = new AdCommendConfig(k31.g("HomeActivity"), false, 0, 0, 0, 0, 0L, 0L,
            false, 0L, 1022, null);

    public static final w_2 pendingAdState = AesGcmKeyManager.toStateFlow(null);

    public static final w_2 vipState = AesGcmKeyManager.toStateFlow(Boolean.FALSE);

    public static final m_2 adCacheHolder = new m_2<>(AdMapSupplier.INSTANCE);

    public static final m_2 concurrentAdCacheHolder = new m_2<>(ConcurrentAdMapSupplier.INSTANCE);

    public static final m_2 hashAdCacheHolder = new m_2<>(HashAdMapSupplier.INSTANCE);

    public static void setVipState(boolean z) {
        Logger.tag("AdManager").log(3, "setVipState: isVip: " + z);
        adConfig.setVip(z);
    }

    public static void setRefreshNativeAdDuration(long j) {
        Long valueOf = Long.valueOf(j);
        // Zero and negative durations are ignored, so the current refresh duration stays
        // unchanged.
        if (!(valueOf.longValue() > 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            long longValue = valueOf.longValue();
            adConfig.setRefreshNativeAdDuration(longValue);
        }
    }

    /**
     * The cast holds because adCacheHolder is built from AdMapSupplier, which supplies a
     * ConcurrentHashMap.
     */
    public static ConcurrentHashMap getAdCache() {
        return (ConcurrentHashMap) adCacheHolder.getValue();
    }

    public static BaseAd getAd(String str) {
        k_2.f("adId", str);
        if (r21.a(5)) {
            Log.w("AdManager", "getAd ".concat(str));
        }
        return (BaseAd) getAdCache().get(str);
    }

    /**
     * Each cached ad is released before the map is emptied, so no ad leaves the cache unreleased.
     */
    public static void clearAll() {
        for (Map.Entry entry : (Set<Map.Entry>) getAdCache().entrySet()) {
            ((BaseAd) entry.getValue()).release();
        }
        getAdCache().clear();
    }
}
