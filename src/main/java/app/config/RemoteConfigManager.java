package app.config;

import app.membership.ui.ProductItem;
import app.membership.ui.ProductListResponse;
import app.core.PrefsStore;

import app.ads2.BaseAd;
import app.adcache.AdManager;
import app.analytics2.AnalyticsHub;
import app.ads.init.LazyServices;
import app.support.EventDispatcher;

import com.google.android.gms.internal.ads.om;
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

import remoteconfig.client.RemoteConfigInstance;

import org.json.JSONException;

import app.lang.Lazy;
import app.lang.Pair2;
import app.lang.ErrorLogger;
import app.lang.Result;

import remoteconfig.ConfigEntry;
import remoteconfig.ConfigSnapshot;
import remoteconfig.RemoteConfigValues;

import app.flow.MutableStateFlow;

import app.bundle.BundleUtils;

public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public static final Lazy firebaseInstance =
            new Lazy<>(FirebaseInstance.INSTANCE);
    public static final Lazy advancedParsingLimit =
            new Lazy<>(AdvancedParsingLimit.INSTANCE);
    public static final Lazy showUserPageInApp =
            new Lazy<>(ShowUserPageInApp.INSTANCE);

    static {
        // Built but never stored
        new Lazy<>(LimitVipShowCount.INSTANCE);
    }

    public static final Lazy coldStartVipCount =
            new Lazy<>(ColdStartVipCount.INSTANCE);
    public static final Lazy useOtherReelApi =
            new Lazy<>(UseOtherReelApi.INSTANCE);

    public static void applyRemoteConfig() {
        // Log remote config values from firebase
        RemoteConfigManager remote = RemoteConfigManager.INSTANCE;
        // Thresholds missing from both snapshots read as 0.0, and that 0.0 is logged and applied
        // like any real value.
        final double ins2AdThreshold24h = remote.getDouble("ins2_ad_threshold_24");
        final double ins2AdThreshold72h = remote.getDouble("ins2_ad_threshold_72");
        AnalyticsHub.Companion.logFirebaseEvent(BundleUtils.bundleOf(
                new Pair2<>("site", String.valueOf(ins2AdThreshold24h))
        ), "ins2_ad_threshold_24");
        AnalyticsHub.Companion.logFirebaseEvent(BundleUtils.bundleOf(
                new Pair2<>("site", String.valueOf(ins2AdThreshold72h))
        ), "ins2_ad_threshold_72");
        // Narrowed from double to float, so very precise remote values lose digits.
        om.B = (float) ins2AdThreshold24h;
        om.C = (float) ins2AdThreshold72h;
        // The long is truncated to int; a missing key sets the limit to 0.
        BaseAd.maxAdClicksPerDay =
                (int) remote.getLong("ins2_ad_limit_count");
        CacheHolder obj_cache = AdHelper.PROVIDERS.get(AdHelper.PROVIDER_NAME);
        if (obj_cache != null) {
            Map cache = CacheHolder.getCache();
            // Placement keys are copied out before any lookups, so the loop walks a fixed list.
            ArrayList p_id = new ArrayList<>(cache.size());
            for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
                p_id.add((String) entry.getKey());
            }
            // Override each placement's ad id with the remote value, when one is set
            for (Object eachPlacement : p_id) {
                String placementConfigKey = ((String) eachPlacement);
                String placementAdId = remote.getString(placementConfigKey);
                try {
                    // getString returns an empty string for missing keys, so placements without a
                    // remote id keep their current one.
                    if (placementAdId.length() > 0) {
                        PrefsStore.getInstance().putString(placementConfigKey, placementAdId);
                        BaseAd ad = AdHelper.findAd(placementConfigKey);
                        if (ad != null && placementAdId.length() != 0) {
                            // Status is reset together with the new unit id.
                            ad.status = 0;
                            ad.adUnitId = placementAdId;
                        }
                        Logger.debug("FirebaseRemoteConfigManager", "Change adId placement is:" + placementConfigKey);
                    }
                } catch (Throwable th) {
                    // A failure on one placement is logged and the loop continues with the next.
                    ErrorLogger.toFailure(th);
                }
            }
        }

        // A missing key gives an empty string.
        final String subscriptionList = remote.getString("remote_subscriptions");
        ProductListResponse productListResponse = null;
        Object parsed;
        try {
            // Anything thrown while parsing becomes a Failure, which is then turned into null.
            parsed = (ProductListResponse) new Gson().b(ProductListResponse.class, subscriptionList);
        } catch (Throwable e) {
            parsed = ErrorLogger.toFailure(e);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        productListResponse = (ProductListResponse) parsed;
        // Without a parsed first list nothing below runs: no discount id, no product lists, no
        // listener ids.
        if(productListResponse != null) {
            // Insertion-ordered and duplicate-free, so a product id present in both lists is added
            // once.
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
            final MutableStateFlow vipVer3StateFlow = LazyServices.getServiceB();
            // The discount id is passed on even when null.
            vipVer3StateFlow.setValue(string);

            final MutableStateFlow vipVer3StateFlow2 = LazyServices.getServiceD();
            // The product list may be null and is passed on as is.
            vipVer3StateFlow2.setValue(productListResponse.getProductList());


            // The second list is read only after the first one parsed.
            final String subscriptionList2 = remote.getString("remote_subscriptions2");
            ProductListResponse productListResponse2 = null;
            try {
                parsed = (ProductListResponse) new Gson().b(ProductListResponse.class, subscriptionList2);
            } catch (Throwable e) {
                parsed = ErrorLogger.toFailure(e);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            productListResponse2 = (ProductListResponse) parsed;
            // If the second list fails to parse, listeners receive no ids at all, including those
            // gathered from the first list.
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

                BillingClientLifecycle.Companion.getListeners().addAll(subs);


            }



        }
        // Applied on every call, whatever happened to the subscription lists; a missing key passes
        // 0.
        AdManager.setRefreshNativeAdDuration(RemoteConfigManager.INSTANCE.getLong("refresh_native_duration"));
    }

    public static RemoteConfigInstance getFirebase() {
        return (RemoteConfigInstance) firebaseInstance.getValue();
    }

    // Tries the primary snapshot first, then the secondary one; logs the key as missing otherwise
    public static boolean getBoolean(final String key) {
        RemoteConfigValues config = getFirebase().remoteConfig;
        ConfigSnapshot primary = config.primary;

        String readString1 = RemoteConfigValues.readString(primary, key);
        Pattern falsePattern = RemoteConfigValues.FALSE_PATTERN;
        Pattern truePattern = RemoteConfigValues.TRUE_PATTERN;
        // A value matching neither pattern is ignored and the secondary snapshot is tried.
        if (readString1 != null) {
            boolean isTrue = truePattern.matcher(readString1).matches();
            if (isTrue) {
                // markSource runs only for primary hits, in every getter.
                config.markSource(RemoteConfigValues.entryOf(primary), key);
                return true;
            } else if (falsePattern.matcher(readString1).matches()) {
                config.markSource(RemoteConfigValues.entryOf(primary), key);
                return false;
            }
        }

        String readString2 = RemoteConfigValues.readString(config.secondary, key);
        if (readString2 != null) {
            if (truePattern.matcher(readString2).matches()) {
                return true;
            }
            if (falsePattern.matcher(readString2).matches()) {
                return false;
            }
        }
        // Missing or unrecognised in both snapshots gives false.
        RemoteConfigValues.logMissing(key, "Boolean");
        return false;

    }
    public static double getDouble(final String key) {
        RemoteConfigValues config = getFirebase().remoteConfig;
        ConfigSnapshot primary = config.primary;
        ConfigEntry primaryEntry = RemoteConfigValues.entryOf(primary);
        Double value = null;
        if (primaryEntry != null) {
            try {
                // A JSONException counts as absent and sends the lookup to the secondary snapshot.
                value = primaryEntry.values.getDouble(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            config.markSource(RemoteConfigValues.entryOf(primary), key);
            return value.doubleValue();
        } else {
            ConfigEntry entry2 = RemoteConfigValues.entryOf(config.secondary);
            Double value2 = null;
            if (entry2 != null) {
                try {
                    value2 = entry2.values.getDouble(key);
                } catch (JSONException e) {
                }
            }

            if (value2 != null) {
                return value2.doubleValue();
            } else {
                RemoteConfigValues.logMissing(key, "Double");
                // 0.0 here cannot be told apart from a remote value of 0.
                return 0.0d;
            }
        }
    }

    public static long getLong(final String key) {
        RemoteConfigValues config = getFirebase().remoteConfig;
        ConfigSnapshot primary = config.primary;
        ConfigEntry primaryEntry = RemoteConfigValues.entryOf(primary);
        Long value = null;
        if (primaryEntry != null) {
            try {
                // As in getDouble, a JSONException falls through to the secondary snapshot.
                value = primaryEntry.values.getLong(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            config.markSource(RemoteConfigValues.entryOf(primary), key);
            return value.longValue();
        } else {
            ConfigEntry entry2 = RemoteConfigValues.entryOf(config.secondary);
            Long value2 = null;
            if (entry2 != null) {
                try {
                    value2 = entry2.values.getLong(key);
                } catch (JSONException e) {
                }
            }

            if (value2 != null) {
                return value2.longValue();
            } else {
                RemoteConfigValues.logMissing(key, "Long");
                // 0 stands for missing as well as for a real zero.
                return 0L;
            }
        }
    }

    public static String getString(final String key) {
        // The key is checked before either snapshot is read.
        EventDispatcher.checkParam("key", key);
        RemoteConfigValues config = getFirebase().remoteConfig;
        ConfigSnapshot primary = config.primary;
        String value = RemoteConfigValues.readString(primary, key);
        if (value != null) {
            config.markSource(RemoteConfigValues.entryOf(primary), key);
            return value;
        }
        value = RemoteConfigValues.readString(config.secondary, key);
        if (value == null) {
            RemoteConfigValues.logMissing(key, "String");
            // Missing in both snapshots gives an empty string, never null.
            return "";
        }
        return value;
    }
}
