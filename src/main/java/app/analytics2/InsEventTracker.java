/*
 * Reports the steps of resolving a pasted link as named events, each sent twice with the same
 * properties: first to Firebase through AnalyticsHub.EventLogger, then to ThinkingData through
 * ThinkingTracker.ThinkingEventSender. Every method builds a Bundle for the one and a JSONObject
 * for the other from identical key and value pairs, so a property added to one must be added to
 * the other to keep the two backends matching. Only reportDetect and setTimeToTA catch exceptions;
 * the other methods let them reach the caller.
 */
package app.analytics2;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import androidx.core.os.BundleKt;

import json.JsonUtils;

import kotlin.Pair;

public final class InsEventTracker {

    public static void reportDetect(String str, boolean z) {
        // The site value is chosen in order: a set flag wins, then an empty string, else other;
        // for example ("abc", false) gives "other" and ("", false) gives "empty". The raw string
        // goes under islink when the flag is set and under noislink otherwise.
        String str2 = z ? "ins" : str.length() == 0 ? "empty" : "other";
        // An exception thrown here is printed and swallowed; if the Firebase send throws, the
        // ThinkingData send is skipped.
        try {
            AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str2), z ? new Pair<>("islink", str) : new Pair<>("noislink", str)}), "ins_detect");
            ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
            ThinkingTracker.ThinkingEventSender.track("ins_detect", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str2), z ? new Pair<>("islink", str) : new Pair<>("noislink", str)}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The third argument is stored as from and the second as islink, so the parameter order
     * differs from the key order.
     */
    public static void reportStartResolve(String str, String str2, String str3) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str), new Pair<>("from", str3), new Pair<>("islink", str2)}), "ins_start_resolve");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_start_resolve", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str), new Pair<>("from", str3), new Pair<>("islink", str2)}));
    }

    public static void reportResolveSuccess(String str, String str2, String str3) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2), new Pair<>("from", str3)}), "ins_resolve_success");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_success", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2), new Pair<>("from", str3)}));
    }

    /** The form the link request calls: from is "link". */
    public static void reportResolveSuccess(String str, String str2) {
        reportResolveSuccess(str, str2, "link");
    }

    public static void reportResolveFreeS(String str, String str2) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2)}), "ins_resolve_free_s");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_free_s", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2)}));
    }

    public static void reportResolveFreeB(String str, String str2) {
        // Unlike the free_s event, this one adds a fixed reason of link.
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str), new Pair<>("reason", "link"), new Pair<>("islink", str2)}), "ins_resolve_free_b");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_free_b", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str), new Pair<>("reason", "link"), new Pair<>("islink", str2)}));
    }

    public static void reportResolveFailNoReason(String str, String str2) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2)}), "ins_resolve_fail_noreason");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_fail_noreason", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2)}));
    }

    public static void setTimeToTA(long j, long j2) {
        try {
            // elapsed whole seconds, rounded up by one
            long j3 = ((j2 - j) / 1000) + 1;
            // The timing is sent as a decimal string, the same form both backends receive.
            AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("timing", String.valueOf(j3))}), "ins_resolve_time_exempt");
            ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
            ThinkingTracker.ThinkingEventSender.track("ins_resolve_time_exempt", JsonUtils.jsonOf(new Pair[]{new Pair<>("timing", String.valueOf(j3))}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from reportResolveSuccessExempt only in the _a suffix on the event name.
     */
    public static void reportResolveSuccessExemptA(String str) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str)}), "ins_resolve_success_exempt_a");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_success_exempt_a", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str)}));
    }

    public static void reportResolveSuccessExempt(String str) {
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str)}), "ins_resolve_success_exempt");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_success_exempt", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str)}));
    }

    public static void reportStartResolveExempt(String str) {
        // The event name carries an _a suffix although the method name has none.
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str)}), "ins_start_resolve_exempt_a");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_start_resolve_exempt_a", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str)}));
    }

    public static void reportResolveFail(String str, String str2, String str3) {
        // The reason comes from the caller here; the two-argument overload below fixes it to link.
        AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2), new Pair<>("reason", str3)}), "ins_resolve_fail_exempt");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_fail_exempt", JsonUtils.jsonOf(new Pair[]{new Pair<>("site", str), new Pair<>("islink", str2), new Pair<>("reason", str3)}));
    }

    /** The form the link request calls: the reason is "link". */
    public static void reportResolveFail(String str, String str2) {
        reportResolveFail(str, str2, "link");
    }
}
