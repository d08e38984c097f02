/*
 * Keeps process-wide ad state in static fields: a VIP flag, the Application, a shared
 * AdCommendConfig, two state flows and three lazily built maps. getAd looks ads up by id in the
 * map that getAdCache returns. clearAll releases every ad in that map and then empties it.
 * providers and factoryMap are one concurrent map, while hashProviders is a plain HashMap.
 * setVipState and setRefreshNativeAdDuration only write to adConfig.
 */
package app.adcache;

import android.app.Application;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.r21;
import com.obleria.video.libad.AdCommendConfig;


import logging.Logger;

import app.ads2.AdFactoryContract;
import app.ads2.BaseAd;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AdManager {
    public static boolean vipEnabled;

    public static Application application;

    /**
     * Built once, with a one-element list, and shared by every setter below.
     */
    public static final AdCommendConfig adConfig = new AdCommendConfig(kotlin.collections.CollectionsKt.listOf("HomeActivity"));

    public static final MutableStateFlow pendingAdState = StateFlowKt.MutableStateFlow(null);

    public static final MutableStateFlow vipState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Built on the first getAdCache call. AdMapSupplier supplies a new ConcurrentHashMap, which
     * getAdCache then casts.
     */
    public static final Lazy adCacheHolder = LazyKt.lazy(AdMapSupplier.INSTANCE);

    /**
     * This lazy and the next are forced while the class initializes, because providers and
     * hashProviders read them below. Their maps therefore exist as soon as AdManager loads.
     */
    public static final Lazy concurrentAdCacheHolder = LazyKt.lazy(ConcurrentAdMapSupplier.INSTANCE);

    public static final Lazy hashAdCacheHolder = LazyKt.lazy(HashAdMapSupplier.INSTANCE);

    /**
     * The ad factories by provider name; AdHelper.initAds registers AdFactory, and initAd creates
     * every placement's ad with it.
     */
    public static final Map<String, AdFactoryContract> providers = (Map<String, AdFactoryContract>) concurrentAdCacheHolder.getValue();

    /** The same map, under the name initAd reads. */
    public static final Map<String, AdFactoryContract> factoryMap = providers;

    /**
     * The test-device configurators by provider name.
     */
    public static final Map<String, Object> hashProviders = (Map<String, Object>) hashAdCacheHolder.getValue();

    /**
     * Only adConfig gets the value. The vipEnabled field and the vipState flow are not touched
     * here.
     */
    public static void setVipState(boolean z) {
        Logger.tag("AdManager").log(3, "setVipState: isVip: " + z);
        adConfig.setVip(z);
    }

    /**
     * The value is dropped unless it is positive, so adConfig keeps its old duration. For example,
     * 0 or -5 does nothing, while 30000 is passed on unchanged.
     */
    public static void setRefreshNativeAdDuration(long j) {
        Long valueOf = Long.valueOf(j);
        if (!(valueOf.longValue() > 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            long longValue = valueOf.longValue();
            adConfig.setRefreshNativeAdDuration(longValue);
        }
    }

    public static ConcurrentHashMap<String, BaseAd> getAdCache() {
        return (ConcurrentHashMap<String, BaseAd>) adCacheHolder.getValue();
    }

    /**
     * A null adId throws at once. An id with no cached ad returns null.
     */
    public static BaseAd getAd(String str) {
        Intrinsics.checkNotNullParameter(str, "adId");
        if (r21.a(5)) {
            Log.w("AdManager", "getAd ".concat(str));
        }
        return (BaseAd) getAdCache().get(str);
    }

    public static void clearAll() {
        // The weakly consistent iterator of ConcurrentHashMap allows other threads to change the
        // cache during this loop without a ConcurrentModificationException.
        for (Map.Entry entry : getAdCache().entrySet()) {
            ((BaseAd) entry.getValue()).release();
        }
        getAdCache().clear();
    }
}
