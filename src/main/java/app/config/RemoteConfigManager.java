/*
 * Wraps the process-wide Firebase Remote Config. fetchAndActivate starts the fetch and registers a
 * listener for later pushes. applyRemoteConfig copies the active values into ad thresholds,
 * per-placement ad unit ids, subscription product lists and the native ad refresh duration. The
 * typed getters read through the lazily created Firebase instance. Several flags sit in Kotlin
 * Lazy fields, which compute their value on the first getValue and keep it, so those flags reflect
 * whatever was active at that first read.
 */
package app.config;

import app.membership.ui.ProductItem;
import app.membership.ui.ProductListResponse;
import app.core.PrefsStore;

import app.ads2.BaseAd;
import app.adcache.AdManager;
import app.analytics2.AnalyticsHub;
import app.ads.init.LazyServices;

import com.google.android.gms.internal.ads.om;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lib.seeding.membership.billing.BillingClientLifecycle;

import logging.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ads3.AdHelper;
import ads3.CacheHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.event.TaskCompletionHandler;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.core.os.BundleKt;

public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    /**
     * Every getter goes through this Lazy, so FirebaseRemoteConfig.getInstance is resolved on
     * first use and reused afterwards.
     */
    public static final Lazy firebaseInstance =
            LazyKt.lazy(FirebaseInstance.INSTANCE);
    public static final Lazy advancedParsingLimit =
            LazyKt.lazy(AdvancedParsingLimit.INSTANCE);
    public static final Lazy showUserPageInApp =
            LazyKt.lazy(ShowUserPageInApp.INSTANCE);

    static {
        // Built but never stored
        LazyKt.lazy(LimitVipShowCount.INSTANCE);
    }

    public static final Lazy coldStartVipCount =
            LazyKt.lazy(ColdStartVipCount.INSTANCE);
    public static final Lazy useOtherReelApi =
            LazyKt.lazy(UseOtherReelApi.INSTANCE);

    /**
     * Called once from App.onCreate: fetches and activates the console's values, then applies
     * them; a later update from the console is activated and applied by RemoteConfigListener.
     */
    public static void fetchAndActivate() {
        FirebaseRemoteConfig remote = getFirebase();
        // Both success and failure of the fetch reach TaskCompletionHandler.
        remote.fetchAndActivate().addOnCompleteListener(new TaskCompletionHandler());
        // Registered right after the fetch starts, whatever its outcome, so that pushed updates
        // are activated by RemoteConfigListener.
        remote.addOnConfigUpdateListener(new RemoteConfigListener());
    }

    /**
     * Reads the currently active values; a key with no value gives 0 for numbers and an empty
     * string for text.
     */
    public static void applyRemoteConfig() {
        // Log remote config values from firebase
        RemoteConfigManager remote = RemoteConfigManager.INSTANCE;
        final double ins2AdThreshold24h = remote.getDouble("ins2_ad_threshold_24");
        final double ins2AdThreshold72h = remote.getDouble("ins2_ad_threshold_72");
        AnalyticsHub.Companion.logFirebaseEvent(BundleKt.bundleOf(
                new Pair<>("site", String.valueOf(ins2AdThreshold24h))
        ), "ins2_ad_threshold_24");
        AnalyticsHub.Companion.logFirebaseEvent(BundleKt.bundleOf(
                new Pair<>("site", String.valueOf(ins2AdThreshold72h))
        ), "ins2_ad_threshold_72");
        // Both thresholds are narrowed from double to float when they are stored.
        om.B = (float) ins2AdThreshold24h;
        om.C = (float) ins2AdThreshold72h;
        // The long is cast to int, so values beyond the int range wrap.
        BaseAd.maxAdClicksPerDay =
                (int) remote.getLong("ins2_ad_limit_count");
        // Placement overrides run only when a provider is registered under PROVIDER_NAME; the keys
        // come from CacheHolder.getCache and are copied into a list before the loop.
        CacheHolder obj_cache = AdHelper.PROVIDERS.get(AdHelper.PROVIDER_NAME);
        if (obj_cache != null) {
            Map cache = CacheHolder.getCache();
            ArrayList p_id = new ArrayList<>(cache.size());
            for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
                p_id.add((String) entry.getKey());
            }
            // Override each placement's ad id with the remote value, when one is set
            for (Object eachPlacement : p_id) {
                String placementConfigKey = ((String) eachPlacement);
                // Each placement key doubles as the remote config key; a key with no remote value
                // returns an empty string and is left untouched.
                String placementAdId = remote.getString(placementConfigKey);
                try {
                    if (placementAdId.length() > 0) {
                        // The remote id is saved in PrefsStore under the placement key, then the
                        // loaded ad, if there is one, gets that id and has its status reset to 0.
                        PrefsStore.getInstance().putString(placementConfigKey, placementAdId);
                        BaseAd ad = AdHelper.findAd(placementConfigKey);
                        if (ad != null && placementAdId.length() != 0) {
                            ad.status = 0;
                            ad.adUnitId = placementAdId;
                        }
                        Logger.debug("FirebaseRemoteConfigManager", "Change adId placement is:" + placementConfigKey);
                    }
                } catch (Throwable th) {
                    // A failure on one placement is logged, and the loop moves on to the next
                    // placement.
                    ResultKt.createFailure(th);
                    Logger.debug("FirebaseRemoteConfigManager", "Change adId failed for placement:" + placementConfigKey + ", " + th);
                }
            }
        }

        final String subscriptionList = remote.getString("remote_subscriptions");
        ProductListResponse productListResponse = null;
        Object parsed;
        // A missing key yields an empty string, which Gson parses to null; malformed JSON throws
        // and becomes a Failure, which is also turned into null. Either way the whole subscription
        // block below is skipped.
        try {
            parsed = (ProductListResponse) new Gson().fromJson(subscriptionList, ProductListResponse.class);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        productListResponse = (ProductListResponse) parsed;
        if(productListResponse != null) {
            // LinkedHashSet keeps insertion order and drops repeats: products [a, b] with discount
            // id b give {a, b}.
            Set<String> subs = new LinkedHashSet<>();
            List<ProductItem> productList = productListResponse.getProductList();
            if(productList != null){
                for(ProductItem p1 : productList) {
                    subs.add(p1.getProductId());
                }
            }
            String discountId = productListResponse.getDiscountId();
            if (discountId != null) {
                subs.add(discountId);
            }
            String string = productListResponse.getDiscountId();
            // The discount id and the first product list are published to their state flows even
            // when they are null.
            final MutableStateFlow vipVer3StateFlow = LazyServices.getServiceB();
            vipVer3StateFlow.setValue(string);

            final MutableStateFlow vipVer3StateFlow2 = LazyServices.getServiceD();
            vipVer3StateFlow2.setValue(productListResponse.getProductList());


            // The second list is read only after the first has parsed, and it is parsed the same
            // way.
            final String subscriptionList2 = remote.getString("remote_subscriptions2");
            ProductListResponse productListResponse2 = null;
            try {
                parsed = (ProductListResponse) new Gson().fromJson(subscriptionList2, ProductListResponse.class);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            productListResponse2 = (ProductListResponse) parsed;
            if(productListResponse2 != null) {

                List<ProductItem> productList2 = productListResponse2.getProductList();
                if(productList2 != null){
                    for(ProductItem p1 : productList2) {
                        subs.add(p1.getProductId());
                    }
                }

                MutableStateFlow vipVer3newStateFlow = (MutableStateFlow) LazyServices.serviceC.getValue();
                List<ProductItem> string2 = productListResponse2.getProductList();
                vipVer3newStateFlow.setValue(string2);

                // The collected ids reach the billing listeners only here, so when
                // remote_subscriptions2 fails to parse, the ids from the first list are never
                // added either.
                BillingClientLifecycle.Companion.getListeners().addAll(subs);


            }



        }
        // Runs whether or not the subscription lists parsed; a missing value gives 0.
        AdManager.setRefreshNativeAdDuration(RemoteConfigManager.INSTANCE.getLong("refresh_native_duration"));
    }

    public static FirebaseRemoteConfig getFirebase() {
        return (FirebaseRemoteConfig) firebaseInstance.getValue();
    }

    // The active value (fetched and activated), else the in-app default, else false
    public static boolean getBoolean(final String key) {
        return getFirebase().getBoolean(key);
    }

    /**
     * A key with no active or default value yields 0, Firebase's static default for numbers.
     */
    public static double getDouble(final String key) {
        return getFirebase().getDouble(key);
    }

    /**
     * Like getDouble, a key with no active or default value yields 0.
     */
    public static long getLong(final String key) {
        return getFirebase().getLong(key);
    }

    public static String getString(final String key) {
        // The key is checked before the config is read.
        Intrinsics.checkNotNullParameter(key, "key");
        // Missing gives an empty string, never null.
        return getFirebase().getString(key);
    }
}
