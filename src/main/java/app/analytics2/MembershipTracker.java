/*
 * Reports membership page views, continue clicks and purchases to both Firebase and ThinkingData
 * with the same properties. The purchase and continue events reduce the product id to a period
 * through mapPeriod and send it under the site key, while the numeric value is sent as a decimal
 * string, so 499 becomes "499".
 */
package app.analytics2;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import androidx.core.os.BundleKt;

import json.JsonUtils;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class MembershipTracker {

    /**
     * The int value is the first parameter, the source second and the product id third.
     */
    public static void trackBuySuccess(int i, String str, String str2) {
        String mapPeriod = mapPeriod(str2);
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("from", str), new Pair<>("site", mapPeriod), new Pair<>("value", String.valueOf(i))}), "product_user_buy_success");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("product_user_buy_success", JsonUtils.jsonOf(new Pair[]{new Pair<>("from", str), new Pair<>("site", mapPeriod), new Pair<>("value", String.valueOf(i))}));
    }

    /**
     * Matches case-sensitive prefixes in the order weekly, monthly, yearly: "monthly_pro" gives
     * month, while "Monthly" or "quarterly" match none and give null, which then goes into the
     * site property.
     */
    public static String mapPeriod(String str) {
        if (StringsKt.startsWith(str, "weekly", false)) {
            return "week";
        }
        if (StringsKt.startsWith(str, "monthly", false)) {
            return "month";
        }
        if (StringsKt.startsWith(str, "yearly", false)) {
            return "year";
        }
        return null;
    }

    /**
     * No period is sent here, only the source and the value.
     */
    public static void trackShowMembershipPage(String str, int i) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("from", str), new Pair<>("value", String.valueOf(i))}), "show_membership_page");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("show_membership_page", JsonUtils.jsonOf(new Pair[]{new Pair<>("from", str), new Pair<>("value", String.valueOf(i))}));
    }

    public static void trackMembershipContinue(int i, String str, String str2) {
        String mapPeriod = mapPeriod(str2);
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("from", str), new Pair<>("site", mapPeriod), new Pair<>("value", String.valueOf(i))}), "membership_click_continue");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("membership_click_continue", JsonUtils.jsonOf(new Pair[]{new Pair<>("from", str), new Pair<>("site", mapPeriod), new Pair<>("value", String.valueOf(i))}));
    }
}
